/*
 * A Dagger provider that builds the list adapter from WidgetModule2 and takes the
 * CombinedPreferences it needs from a second provider. Nothing is cached, so each get calls the
 * preferences provider once and then the module once.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;

/**
 * Every get() returns a new list adapter from WidgetModule2, with the preferences read from the
 * provider on each call.
 */
public final class WidgetListAdapterFactory implements Provider<AppListAdapter2> {
    private final WidgetModule2 module;
    private final Provider<CombinedPreferences> preferencesProvider;

    public WidgetListAdapterFactory(WidgetModule2 module, Provider<CombinedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static WidgetListAdapterFactory create(WidgetModule2 module, Provider<CombinedPreferences> preferencesProvider) {
        return new WidgetListAdapterFactory(module, preferencesProvider);
    }

    @Override
    public AppListAdapter2 get() {
        // The preferences are fetched before the module call. A null from newListAdapter makes
        // checkNotNullFromProvides throw instead of returning null.
        return Preconditions.checkNotNullFromProvides(module.newListAdapter(preferencesProvider.get()));
    }
}
