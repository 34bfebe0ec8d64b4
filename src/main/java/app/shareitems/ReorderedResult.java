/*
 * Single shared result that ResultReducer turns into markReordered on the view state.
 */
package app.shareitems;

import app.state.ViewResult;

public final class ReorderedResult extends ViewResult {
    public static final ReorderedResult INSTANCE = new ReorderedResult();

    private ReorderedResult() {
        super();
    }
}
