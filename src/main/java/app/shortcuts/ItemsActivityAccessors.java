/*
 * Static setters that let other code in this package assign an ItemsActivity's package-private
 * adapter and default icon pack; the pack can be given directly or taken from CombinedPreferences.
 */
package app.shortcuts;

import org.welvitra.recentappswitcher.IconPackManager;

import app.ids.CombinedPreferences;
import app.mvp.AppSelectableAdapter;

public abstract class ItemsActivityAccessors {
    public static void setAdapter(ItemsActivity activity, AppSelectableAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setDefaultApp(ItemsActivity activity, IconPackManager.IconPack app) {
        activity.defaultApp = app;
    }

    // The circle, recent and quick-action components hand in both preference files.
    public static void setDefaultApp(ItemsActivity activity, CombinedPreferences preferences) {
        activity.defaultApp = preferences.iconPack(activity);
    }
}
