/*
 * View action carrying an item, an index, an operation type and two optional ids, the same five
 * values that ItemActions.SetCurrentItems holds. The fields are private and have getters only, so
 * they stay as constructed. equals, hashCode and toString are built over all five fields, so two
 * shortcuts with equal values compare equal.
 */
package app.shareitems;

import kotlin.jvm.internal.Intrinsics;

import app.model.StageItem;

public final class SetCurrentItemShortcut extends ViewAction {
    private String collectionId;
    private int current;
    private StageItem item;
    private int itemsType;
    private String slotId;

    /**
     * item must be non-null. collectionId and slotId may be null, and equals and hashCode allow
     * for that.
     */
    public SetCurrentItemShortcut(StageItem item, int current, int itemsType, String collectionId, String slotId) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.current = current;
        this.itemsType = itemsType;
        this.collectionId = collectionId;
        this.slotId = slotId;
    }

    public final String getCollectionId() {
        return this.collectionId;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final StageItem getItem() {
        return this.item;
    }

    public final int getItemsType() {
        return this.itemsType;
    }

    public final String getSlotId() {
        return this.slotId;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when all five fields match; areEqual treats two null ids as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetCurrentItemShortcut)) {
            return false;
        }
        SetCurrentItemShortcut setCurrentItemShortcut = (SetCurrentItemShortcut) other;
        if (!Intrinsics.areEqual(this.item, setCurrentItemShortcut.item)) {
            return false;
        }
        if (this.current != setCurrentItemShortcut.current) {
            return false;
        }
        if (this.itemsType != setCurrentItemShortcut.itemsType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionId, setCurrentItemShortcut.collectionId)) {
            return false;
        }
        return Intrinsics.areEqual(this.slotId, setCurrentItemShortcut.slotId);
    }

    @Override
    public int hashCode() {
        // Item hash 0, current 1, itemsType 2 and null ids give ((1*31)+2)*31 = 1023, then
        // (1023+0)*31 = 31713, plus 0 for the null slotId, so 31713.
        int hashCode = ((((this.item.hashCode() * 31) + this.current) * 31) + this.itemsType) * 31;
        String str = this.collectionId;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.slotId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StageItem stageItem = this.item;
        int i = this.current;
        int i2 = this.itemsType;
        String str = this.collectionId;
        String str2 = this.slotId;
        StringBuilder sb = new StringBuilder();
        sb.append("SetCurrentItemShortcut(item=");
        sb.append(stageItem);
        sb.append(", current=");
        sb.append(i);
        sb.append(", itemsType=");
        sb.append(i2);
        sb.append(", collectionId=");
        sb.append(str);
        sb.append(", slotId=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}
