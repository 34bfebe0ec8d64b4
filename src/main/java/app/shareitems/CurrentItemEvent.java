package app.shareitems;

import app.model.StageItem;

/**
 * Carries the host's current slot changed to this item.
 */
public final class CurrentItemEvent extends ViewAction {
    private final StageItem item;

    public CurrentItemEvent(StageItem item) {
        this.item = item;
    }

    public final StageItem getItem() {
        return item;
    }
}
