package app.state;

/**
 * A failed use case's result, under the name some of the settings actions use.
 */
public abstract class ActionFailure extends FailureResult {
    public ActionFailure(Throwable error) {
        super(error);
    }
}
