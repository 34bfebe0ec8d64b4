package app.state;

/**
 * Base of the events a screen fires to its coordinator.
 */
public abstract class UiEvent {
}
