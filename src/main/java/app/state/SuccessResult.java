package app.state;

/**
 * A use case's result when its work completed.
 */
public abstract class SuccessResult extends ViewResult {
}
