/*
 * Adapts FolderSettingModule.adapter to a javax.inject.Provider of the folder editor's item
 * adapter, feeding it the combined preferences.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmIconAdapter;

/**
 * Every get() returns a new adapter from FolderSettingModule, with the preferences read from the
 * provider on each call.
 */
public final class FolderSettingAdapterFactory implements Provider<RealmIconAdapter> {
    private final FolderSettingModule module;
    private final Provider<CombinedPreferences> preferencesProvider;

    public FolderSettingAdapterFactory(FolderSettingModule module, Provider<CombinedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static FolderSettingAdapterFactory create(FolderSettingModule module, Provider<CombinedPreferences> preferencesProvider) {
        return new FolderSettingAdapterFactory(module, preferencesProvider);
    }

    @Override
    public RealmIconAdapter get() {
        // The adapter is built from the module's own view and its package manager, not from any
        // view being injected; a null result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.adapter(preferencesProvider.get()));
    }
}
