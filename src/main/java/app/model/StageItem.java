package app.model;

import io.realm.RealmObject;

/**
 * Each getter below returns one field unchanged.
 */
public class StageItem extends RealmObject {

    public String type;
    public String itemId;
    public String source;
    public String category;
    public int level;
    public String label;

    public long duration;
    public long timestamp;

    public byte[] thumbnail;
    public byte[] preview;
    public byte[] icon;
    public byte[] blob;

    public String extra;

    public String reference;
    public String caption;
    public String note;

    public int priority;
    public int rank;
    public int version;

    /**
     * A new instance has null strings and arrays and zero numbers until the setters are called.
     */
    public StageItem() {
    }

    public String getNote() {
        return note;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public byte[] getIcon() {
        return icon;
    }

    public byte[] getBlob() {
        return blob;
    }

    public long getDuration() {
        return duration;
    }

    public int getRank() {
        return rank;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return itemId;
    }

    public String getSource() {
        return source;
    }

    public String getCategory() {
        return category;
    }

    public int getPriority() {
        return priority;
    }

    public byte[] getPreview() {
        return preview;
    }

    public String getReference() {
        return reference;
    }

    /**
     * The "" + getName() form yields the text "null" when name is null, so this never throws on a
     * missing name.
     */
    @Override
    public String toString() {
        return "" + getName();
    }

    // ================================= Edit fields ===============================================================
    public void setName(String name) {
        this.itemId = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPreview(byte[] preview) {
        this.preview = preview;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public void setBlob(byte[] blob) {
        this.blob = blob;
    }

    /**
     * The value is read back unchanged by getReference().
     */
    public void setReference(String countryCode) {
        this.reference = countryCode;
    }

    // Grid editor: the item as the slot editor reads it; caption holds a web link's address
    // and priority an action's number.
    public String getType() {
        return type;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return caption;
    }

    public int getAction() {
        return priority;
    }

    // The edge overlay: an action's number, a shortcut set's collection and an
    // app's package as the overlay starts them.
    public int getActionType() {
        return priority;
    }

    public String getCollectionId() {
        return extra;
    }

    public String getPackageName() {
        return source;
    }
}
