package app.permission;

import events.AppEventBus;

/**
 * Hands out the app's event bus, on which permission requests and their results travel.
 */
public final class EventBusProvider {
    public static final EventBusProvider INSTANCE = new EventBusProvider();

    private EventBusProvider() {
    }

    public AppEventBus get() {
        return AppEventBus.INSTANCE;
    }
}
