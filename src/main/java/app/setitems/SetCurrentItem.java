/*
 * Event that sets the current page item. It carries a non-null StageItem and its page index, and
 * two events are equal only when both the item and the index match.
 */
package app.setitems;

import app.model.StageItem;

import kotlin.jvm.internal.Intrinsics;

public final class SetCurrentItem extends SetItemsEvent {
    private final StageItem item;
    private final int current;

    public SetCurrentItem(StageItem item, int current) {
        super();
        // Rejecting null here lets hashCode call item.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.current = current;
    }

    public final int getCurrent() {
        return current;
    }

    public final StageItem getItem() {
        return item;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetCurrentItem)) {
            return false;
        }
        SetCurrentItem that = (SetCurrentItem) other;
        if (!Intrinsics.areEqual(this.item, that.item)) {
            return false;
        }
        if (this.current != that.current) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two fields with the usual multiplier of 31. For example, an item hashing to
        // 10 at index 2 gives 10 * 31 + 2 = 312.
        return (this.item.hashCode() * 0x1F) + this.current;
    }

    public String toString() {
        return "SetCurrentItem(item=" + this.item + ", current=" + this.current + ")";
    }
}
