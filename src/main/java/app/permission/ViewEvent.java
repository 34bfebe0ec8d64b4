package app.permission;

/**
 * Base of the permission events that pass over the app event bus.
 */
public abstract class ViewEvent {
}
