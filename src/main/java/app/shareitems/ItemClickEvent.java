package app.shareitems;

import app.model.StageItem;

/**
 * Carries a row of the list tapped.
 */
public final class ItemClickEvent extends ViewAction {
    private final StageItem item;

    public ItemClickEvent(StageItem item) {
        this.item = item;
    }

    public final StageItem getItem() {
        return item;
    }
}
