/*
 * Adapts PreferenceModule.newStore to a javax.inject.Provider, giving the edge tab's store the
 * SharedPreferences from preferencesProvider.
 */
package app.injection;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.edge.EdgeSettingsStore;

/**
 * Supplies the edge tab's store from PreferenceModule.newStore and the main preferences.
 */
public final class PreferenceStoreFactory implements Provider<EdgeSettingsStore> {
    private final PreferenceModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferenceStoreFactory(PreferenceModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static PreferenceStoreFactory create(PreferenceModule module, Provider<SharedPreferences> preferencesProvider) {
        return new PreferenceStoreFactory(module, preferencesProvider);
    }

    @Override
    public EdgeSettingsStore get() {
        // The preferences are fetched on every get(), before the module runs; a null store from
        // newStore throws NullPointerException here rather than reaching the presenter.
        return Preconditions.checkNotNullFromProvides(module.newStore(preferencesProvider.get()));
    }
}
