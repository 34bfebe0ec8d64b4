package app.shareitems;

import state.StateChange;

/**
 * Singleton. ResultReducer treats it exactly like DismissEvent.
 */
public final class CancelEvent extends StateChange {
    public static final CancelEvent INSTANCE = new CancelEvent();

    private CancelEvent() {
        super();
    }
}
