package app.state;

/**
 * A result that hands the view state an action to run.
 */
public abstract class ActionSource extends ViewResult {
}
