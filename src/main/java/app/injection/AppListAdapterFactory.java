/*
 * Creates a new app list adapter on every get(), fetching the preferences from the given provider
 * each time and passing them to the module; this class keeps no cached instance.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;

/**
 * Supplies the blacklist's app list from AppListModule.provideAdapter and the icon preferences.
 */
public final class AppListAdapterFactory implements Provider<AppListAdapter2> {
    private final AppListModule module;
    private final Provider<CombinedPreferences> preferencesProvider;

    public AppListAdapterFactory(AppListModule module, Provider<CombinedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static AppListAdapterFactory create(AppListModule module, Provider<CombinedPreferences> preferencesProvider) {
        return new AppListAdapterFactory(module, preferencesProvider);
    }

    @Override
    public AppListAdapter2 get() {
        // A null result from provideAdapter becomes a NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideAdapter(preferencesProvider.get()));
    }
}
