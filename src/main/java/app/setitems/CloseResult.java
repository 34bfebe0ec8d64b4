/*
 * Stateless view result shared as INSTANCE; SetItemsReducer answers it by marking the state
 * closeable.
 */
package app.setitems;

import app.state.ViewResult;

public final class CloseResult extends ViewResult {
    public static final CloseResult INSTANCE;

    static {
        INSTANCE = new CloseResult();
    }

    private CloseResult() {
        super();
    }
}
