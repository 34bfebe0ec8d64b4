package app.common;

import c9.c_2;

import g8.j_2;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    private EventBus(){}

    /**
     * One static relay shared by all callers; post and events() both use it.
     */
    private static final c_2<String> eventRelay = c_2.K();

    public void post(String event) {
        eventRelay.d(event);
    }

    public j_2 events() {
        j_2 observable = eventRelay.H();
        return observable;
    }

}
