/*
 * Holds an EdgeSettingsFragment and a key, and builds the settings store and its presenter from
 * them.
 */
package app.injection;

import android.content.SharedPreferences;
import app.edge.EdgeSettingsFragment;
import app.edge.EdgeSettingsPresenter;
import app.edge.EdgeSettingsStore;

public class PreferenceModule {

    EdgeSettingsFragment view;
    String key;

    public PreferenceModule(EdgeSettingsFragment view, String key) {
        this.view = view;
        this.key = key;
    }

    /**
     * The stored key goes first, followed by the preferences the caller passes in.
     */
    EdgeSettingsStore newStore(SharedPreferences preferences) {
        return new EdgeSettingsStore(key, preferences);
    }

    /**
     * The store is taken as given, so the caller decides whether presenters share one.
     */
    EdgeSettingsPresenter newPresenter(EdgeSettingsStore store) {
        return new EdgeSettingsPresenter(store);
    }
}
