/*
 * A stateless StoreEvent, unlike the SettingEvent actions, available only as one shared instance.
 */
package app.settings2;

import app.state.StoreEvent;

public final class ObservePreferencesEvent extends StoreEvent {

    public static final ObservePreferencesEvent instance;

    static {
        instance = new ObservePreferencesEvent();
    }

    private ObservePreferencesEvent() {}
}
