/*
 * Supplies an AppsPresenter from ActivityAdapterModule.provideRepository, with no input beyond the
 * module, and throws if the module returns null.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.mvp.AppsPresenter;

public final class SettingsRepositoryFactory implements Provider<AppsPresenter> {
    private final ActivityAdapterModule module;

    public SettingsRepositoryFactory(ActivityAdapterModule module) {
        this.module = module;
    }

    public static SettingsRepositoryFactory create(ActivityAdapterModule module) {
        return new SettingsRepositoryFactory(module);
    }

    /**
     * The module's result passes through Preconditions.c on every call.
     */
    public static AppsPresenter provideSettingsRepository(ActivityAdapterModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRepository());
    }

    /**
     * Nothing is kept here, so whether successive calls share an instance is up to the module.
     */
    @Override
    public AppsPresenter get() {
        return provideSettingsRepository(module);
    }
}
