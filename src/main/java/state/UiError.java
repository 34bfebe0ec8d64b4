package state;

import app.state.FailureResult;

/**
 * A failed use case's result, under the name some of the settings actions use.
 */
public abstract class UiError extends FailureResult {
    public UiError(Throwable error) {
        super(error);
    }
}
