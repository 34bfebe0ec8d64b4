package app.shareitems;

import app.model.StageItem;
import app.state.ViewResult;

/**
 * Carries the item picked, for the host's slot.
 */
public final class ItemClickResult extends ViewResult {
    private final StageItem item;

    public ItemClickResult(StageItem item) {
        this.item = item;
    }

    public final StageItem getItem() {
        return item;
    }
}
