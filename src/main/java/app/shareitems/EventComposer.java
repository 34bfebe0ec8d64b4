/*
 * Abstract EventSource subtype; BaseScreenPresenter sends outside results through it.
 */
package app.shareitems;

import state.EventSource;

public abstract class EventComposer extends EventSource {
    public EventComposer() {
        super();
    }
}
