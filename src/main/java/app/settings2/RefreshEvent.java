/*
 * A stateless StoreEvent offered only as a single shared instance.
 */
package app.settings2;

import app.state.StoreEvent;

public final class RefreshEvent extends StoreEvent {

    public static final RefreshEvent instance;

    static {
        instance = new RefreshEvent();
    }

    private RefreshEvent() {}
}
