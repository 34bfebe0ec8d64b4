/*
 * Mutable view state for the item-setting screen. It holds the current page index and item, the
 * next and previous items each with a has-flag, a has-flag for the current item, and a closeable
 * flag. The reducer changes it through the set and mark methods, which update this instance and
 * return it. reset clears every field back to null or false.
 */
package app.setitems;

import app.model.StageItem;
import app.state.Navigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SetItemsViewState extends Navigator {
    /**
     * An Integer rather than an int, so null can mean there is no current page, which is how reset
     * and the all-default constructor leave it.
     */
    private Integer currentIndex;
    private StageItem currentItem;
    private StageItem nextItem;
    private StageItem previousItem;
    private boolean hasNextItem;
    private boolean closeable;
    private boolean hasCurrentItem;
    private boolean hasPreviousItem;

    public SetItemsViewState(Integer currentIndex, StageItem currentItem, StageItem nextItem, 
                             StageItem previousItem, boolean hasNextItem, boolean closeable,
                             boolean hasCurrentItem, boolean hasPreviousItem) {
        super();
        this.currentIndex = currentIndex;
        this.currentItem = currentItem;
        this.nextItem = nextItem;
        this.previousItem = previousItem;
        this.hasNextItem = hasNextItem;
        this.hasCurrentItem = hasCurrentItem;
        this.closeable = closeable;
        this.hasPreviousItem = hasPreviousItem;
    }

    @Override
    public void reset() {
        // Clears the base Navigator state first, then every field of this class.
        super.reset();
        this.currentIndex = null;
        this.currentItem = null;
        this.hasCurrentItem = false;
        this.hasNextItem = false;
        this.nextItem = null;
        this.previousItem = null;
        this.closeable = false;
        this.hasPreviousItem = false;
    }

    public final SetItemsViewState setCurrentItem(int index, StageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Each setter raises its has-flag together with storing the value, so after a setter runs,
        // the flag and its slot agree.
        hasCurrentItem = true;
        currentIndex = index;
        currentItem = item;
        return this;
    }

    public final SetItemsViewState setNextItem(StageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        hasNextItem = true;
        nextItem = item;
        return this;
    }

    public final SetItemsViewState setPreviousItem(StageItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        hasPreviousItem = true;
        previousItem = item;
        return this;
    }

    public final boolean getHasCurrentItem() {
        return hasCurrentItem;
    }

    public final Integer getCurrentIndex() {
        return currentIndex;
    }

    public final StageItem getCurrentItem() {
        return currentItem;
    }

    /**
     * Only moves closeable from false to true; only reset or a new instance turns it back to
     * false.
     */
    public final SetItemsViewState markCloseable() {
        closeable = true;
        return this;
    }

    public final boolean isCloseable() {
        return closeable;
    }

    public final StageItem getPreviousItem() {
        return previousItem;
    }

    public final boolean getHasNext() {
        return hasNextItem;
    }

    public final StageItem getNextItem() {
        return nextItem;
    }

    public final boolean getHasPreviousItem() {
        return hasPreviousItem;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SetItemsViewState(Integer currentIndex, StageItem currentItem, StageItem nextItem,
                             StageItem previousItem, boolean hasNextItem, boolean closeable,
                             boolean hasCurrentItem, boolean hasPreviousItem,
                             int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x21 sets bits 1 and 0x20, so the given currentIndex and closeable are
        // dropped and the other six arguments are kept. Mask 255 drops all eight.
        this((mask & 1) != 0 ? null : currentIndex, (mask & 2) != 0 ? null : currentItem,
                (mask & 4) != 0 ? null : nextItem, (mask & 8) == 0 ? previousItem : null,
                (mask & 0x10) != 0 ? false : hasNextItem, (mask & 0x20) != 0 ? false : closeable,
                (mask & 0x40) != 0 ? false : hasCurrentItem, (mask & 0x80) == 0 ? hasPreviousItem : false);
    }
}
