/*
 * Adapts PreferenceModule.newPresenter to a javax.inject.Provider for the edge tab, building the
 * presenter on whatever store storeProvider supplies.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.edge.EdgeSettingsPresenter;
import app.edge.EdgeSettingsStore;

/**
 * Supplies the edge tab's presenter from PreferenceModule.newPresenter and the store.
 */
public final class PreferencePresenterFactory implements Provider<EdgeSettingsPresenter> {
    private final PreferenceModule module;
    private final Provider<EdgeSettingsStore> storeProvider;

    public PreferencePresenterFactory(PreferenceModule module, Provider<EdgeSettingsStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static PreferencePresenterFactory create(PreferenceModule module, Provider<EdgeSettingsStore> storeProvider) {
        return new PreferencePresenterFactory(module, storeProvider);
    }

    @Override
    public EdgeSettingsPresenter get() {
        // Nothing here caches: each get() asks storeProvider again and builds a new presenter, so
        // sharing one store across presenters depends on storeProvider.
        return Preconditions.checkNotNullFromProvides(module.newPresenter(storeProvider.get()));
    }
}
