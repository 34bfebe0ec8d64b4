package app.state;

/**
 * A result that asks the view state to act on the stored settings (refresh, observe) rather than
 * report a use case's outcome.
 */
public abstract class StoreEvent extends ViewResult {
}
