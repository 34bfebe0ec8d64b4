package app.state;

/**
 * A completed use case's result, under the name some of the settings actions use.
 */
public abstract class ActionResult extends SuccessResult {
}
