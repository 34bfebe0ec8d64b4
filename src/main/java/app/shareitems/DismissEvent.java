package app.shareitems;

import state.StateChange;

/**
 * Singleton. ResultReducer treats it exactly like CancelEvent.
 */
public final class DismissEvent extends StateChange {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
        super();
    }
}
