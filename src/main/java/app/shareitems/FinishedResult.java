/*
 * Single shared result that ResultReducer turns into markFinished on the view state.
 */
package app.shareitems;

import app.state.ViewResult;

public final class FinishedResult extends ViewResult {
    public static final FinishedResult INSTANCE = new FinishedResult();

    private FinishedResult() {
        super();
    }
}
