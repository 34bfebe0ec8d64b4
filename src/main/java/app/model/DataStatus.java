package app.model;

import io.realm.RealmObject;

/**
 * Each flag is a plain boolean, false on a new instance until its setter is called.
 */
public class DataStatus extends RealmObject {
    public boolean hasName;
    public boolean hasStatus;
    public boolean hasSize;
    public boolean hasDate;
    public boolean hasOwner;
    public boolean hasId;
    public boolean hasLabel;
    /**
     * dataInfo is the only private field and the only text field, so it can be changed only
     * through setDataInfo.
     */
    private String dataInfo;
    public boolean hasTag;
    public boolean hasKey;

    public DataStatus() {
        // A new instance starts with dataInfo holding the literal text "dataInfo", so j() is
        // non-null until setDataInfo(null) is called.
        setDataInfo("dataInfo");
    }

    public String j() {
        return dataInfo;
    }

    public boolean K() {
        return hasLabel;
    }

    public boolean V() {
        return hasId;
    }

    public boolean y() {
        return hasName;
    }

    public boolean x() {
        return hasStatus;
    }

    public boolean n() {
        return hasSize;
    }

    public boolean j0() {
        return hasDate;
    }

    public boolean B() {
        return hasOwner;
    }

    public boolean H() {
        return hasTag;
    }

    public boolean T() {
        return hasKey;
    }

    // Every flag except hasLabel must be set
    public boolean isComplete() {
        // The check reads the flags through the accessors, and && stops at the first false one.
        return y() && n() && j0() && B() && x() && V() && H() && T();
    }

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setHasLabel(boolean hasLabel) {
        this.hasLabel = hasLabel;
    }

    public void setHasKey(boolean hasKey) {
        this.hasKey = hasKey;
    }

    public void setHasId(boolean hasId) {
        this.hasId = hasId;
    }

    public void setHasName(boolean hasName) {
        this.hasName = hasName;
    }

    public void setHasStatus(boolean hasStatus) {
        this.hasStatus = hasStatus;
    }

    public void setHasSize(boolean hasSize) {
        this.hasSize = hasSize;
    }

    public void setHasDate(boolean hasDate) {
        this.hasDate = hasDate;
    }

    public void setHasOwner(boolean hasOwner) {
        this.hasOwner = hasOwner;
    }

    public void setHasTag(boolean hasTag) {
        this.hasTag = hasTag;
    }
}
