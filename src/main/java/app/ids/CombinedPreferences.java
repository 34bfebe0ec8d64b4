package app.ids;

import android.content.Context;
import android.content.SharedPreferences;

import org.welvitra.recentappswitcher.IconPackManager;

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

    // The circle, recent and quick-action editors show their slots through it.
    /**
     * The icon pack chosen in either file, the default one first; null when none is chosen or the
     * chosen one is not installed.
     */
    public IconPackManager.IconPack iconPack(Context context) {
        String packageName = defaults.getString("icon_pack_packa", "none");
        if ("none".equals(packageName)) packageName = shared.getString("icon_pack_packa", "none");
        if ("none".equals(packageName)) return null;
        IconPackManager manager = new IconPackManager();
        manager.setContext(context);
        return manager.getInstance(packageName);
    }
}
