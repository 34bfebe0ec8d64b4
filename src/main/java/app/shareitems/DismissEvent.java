/*
 * Single shared result that ResultReducer maps to markDismissed on the view state.
 */
package app.shareitems;

import app.state.ViewResult;

public final class DismissEvent extends ViewResult {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
        super();
    }
}
