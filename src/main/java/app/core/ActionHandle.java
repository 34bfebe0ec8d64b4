package app.core;

/**
 * An action that a settings result hands to the view state to run.
 */
public interface ActionHandle {
}
