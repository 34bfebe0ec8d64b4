package app.state;

/**
 * A failed use case's result, under the name some of the settings actions use.
 */
public abstract class ActionError extends FailureResult {
    public ActionError(Throwable error) {
        super(error);
    }
}
