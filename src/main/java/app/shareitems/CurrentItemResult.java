package app.shareitems;

import app.model.StageItem;
import app.state.ViewResult;

/**
 * Carries the item that the current slot holds, for the list to mark.
 */
public final class CurrentItemResult extends ViewResult {
    private final StageItem item;

    public CurrentItemResult(StageItem item) {
        this.item = item;
    }

    public final StageItem getItem() {
        return item;
    }
}
