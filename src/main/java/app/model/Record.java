package app.model;

import io.realm.RealmObject;
import io.realm.RealmList;

/**
 * stage1Item and stage2Item are separate references; nothing here stops both from pointing to the
 * same StageItem.
 */
public class Record extends RealmObject {
    public String type;
    public String slotId;
    public String tag;
    public RealmList<StageItem> payload;
    public int     count;
    public byte[]  rawData;
    public boolean flagged;
    public boolean active;
    public StageItem stage1Item;
    public StageItem stage2Item;

    public Record() {
    }

    public byte[] getRawData() {
        return rawData;
    }

    public int getCount() {
        return count;
    }

    public boolean isActive() {
        return active;
    }

    // ================================= Edit fields ===============================================================

    @Override
    public String toString() {
        // Output is the type, then one extra line for each stage item that is set, showing
        // that item's label. A null type prints as "null".
        StringBuilder result = new StringBuilder();

        result.append(getType());
        // These null checks let a record with no stage items print only its type.
        if (getStage1Item() != null) {
            result.append("\nstage1Item ").append(getStage1Item().getLabel());
        }
        if (getStage2Item() != null) {
            result.append("\nstage2Item ").append(getStage2Item().getLabel());
        }
        return result.toString();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public void setStage1Item(StageItem stage1Item) {
        this.stage1Item = stage1Item;
    }

    public void setStage2Item(StageItem stage2) {
        this.stage2Item = stage2;
    }

    // Set items: the slot's items and type as the set-items host reads and writes them
    public RealmList<StageItem> getItems() {
        return payload;
    }

    public StageItem getStage1Item() {
        return stage1Item;
    }

    public StageItem getStage2Item() {
        return stage2Item;
    }

    // Grid editor: the slot as the editor reads it; its type says what it holds ("item_",
    // "folder_", "null_" for nothing, "empty_", "recent_") and its tag is its label.
    public String getType() {
        return type;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getId() {
        return slotId;
    }

    public String getFolderName() {
        return slotId;
    }

    public String getLabel() {
        return tag;
    }

    public StageItem getStageItem() {
        return stage1Item;
    }

    public void deleteRecord() {
        deleteFromRealm();
    }

    // The edge overlay: a slot whose flag is set starts its item as soon as the
    // finger reaches it; its stage1Item is the item it shows.
    public boolean isInstant() {
        return flagged;
    }
}
