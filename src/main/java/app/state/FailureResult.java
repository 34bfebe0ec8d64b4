package app.state;

/**
 * A use case's result when its work failed; it carries the error.
 */
public abstract class FailureResult extends ViewResult {
    private final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
