/*
 * Single shared result with no data; ResultReducer hands it to its parent.
 */
package app.shareitems;

import app.state.ViewResult;

public final class EmptyResult extends ViewResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
        super();
    }
}
