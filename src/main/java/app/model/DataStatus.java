/*
 * Holds nine boolean presence flags and one text value as a Realm object; each flag is read
 * through the hasXxx() method of the same name and written through setHasXxx(), and isComplete()
 * folds eight of them into one answer.
 */
package app.model;

import io.realm.RealmObject;

public class DataStatus extends RealmObject {
    /**
     * The flags are public, so code can write them directly and skip the setters; each starts
     * false on a new instance because the constructor sets none of them.
     */
    public boolean hasName;
    public boolean hasStatus;
    public boolean hasSize;
    public boolean hasDate;
    public boolean hasOwner;
    public boolean hasId;
    public boolean hasLabel;
    /**
     * dataInfo is the only private field, so it can be reached only through getDataInfo() and
     * setDataInfo().
     */
    private String dataInfo;
    public boolean hasTag;
    public boolean hasKey;

    public DataStatus() {
        // A new instance starts with dataInfo holding the literal text "dataInfo", so getDataInfo()
        // is non-null until setDataInfo(null) is called.
        setDataInfo("dataInfo");
    }

    public String getDataInfo() {
        return dataInfo;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public boolean hasId() {
        return hasId;
    }

    public boolean hasName() {
        return hasName;
    }

    public boolean hasStatus() {
        return hasStatus;
    }

    public boolean hasSize() {
        return hasSize;
    }

    public boolean hasDate() {
        return hasDate;
    }

    public boolean hasOwner() {
        return hasOwner;
    }

    public boolean hasTag() {
        return hasTag;
    }

    public boolean hasKey() {
        return hasKey;
    }

    // Every flag except hasLabel must be set
    public boolean isComplete() {
        // This stops at the first false flag, so a new instance returns false, and setting
        // hasLabel by itself never changes the result.
        return hasName() && hasSize() && hasDate() && hasOwner() && hasStatus() && hasId() && hasTag()
                && hasKey();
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
