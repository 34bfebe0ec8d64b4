/*
 * Supplies a screen's component with the activity context, two private preference files read by
 * name, a CombinedPreferences built from whichever two files are passed in, and the single app
 * event bus instance.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.ids.CombinedPreferences;
import events.AppEventBus;

/**
 * What every screen's component gets from its activity: the context, the app's preference files
 * and the app event bus.
 */
public final class ActivityModule {
    private final Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }

    public SharedPreferences preferences() {
        // Each call asks the context again, and the platform returns the same instance for the
        // same file name.
        return context.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE);
    }

    public SharedPreferences altPreferences() {
        return context.getSharedPreferences("org.welvitra.recentappswitcher_sharedpreferences", Context.MODE_PRIVATE);
    }

    public CombinedPreferences combinedPreferences(SharedPreferences first, SharedPreferences second) {
        return new CombinedPreferences(first, second);
    }

    public AppEventBus eventBus() {
        return AppEventBus.INSTANCE;
    }
}
