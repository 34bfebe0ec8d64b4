package app.state;

/**
 * Base of the results a coordinator reduces into its view state.
 */
public abstract class ViewResult {
}
