/*
 * Single shared result that ResultReducer treats as a dismissal, like DismissEvent.
 */
package app.shareitems;

import app.state.ViewResult;

public final class CancelEvent extends ViewResult {
    public static final CancelEvent INSTANCE = new CancelEvent();

    private CancelEvent() {
        super();
    }
}
