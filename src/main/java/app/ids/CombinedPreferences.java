package app.ids;

import android.content.SharedPreferences;

/**
 * The app's two preference files side by side: the main shared ones and the default ones.
 */
public final class CombinedPreferences {
    public final SharedPreferences shared;
    public final SharedPreferences defaults;

    public CombinedPreferences(SharedPreferences shared, SharedPreferences defaults) {
        this.shared = shared;
        this.defaults = defaults;
    }
}
