package app.injection;

import app.mvp.AppsPresenter;

/**
 * Supplies the AppsPresenter from ActivityAdapterModule.provideRepository, with no provider
 * inputs.
 */
public final class SettingsRepositoryFactory implements o9.a_2<AppsPresenter> {
    private final ActivityAdapterModule module;

    public SettingsRepositoryFactory(ActivityAdapterModule module) {
        this.module = module;
    }

    public static SettingsRepositoryFactory create(ActivityAdapterModule module) {
        return new SettingsRepositoryFactory(module);
    }

    /**
     * The module's result passes through f8.b_2.c on every call.
     */
    public static AppsPresenter provideSettingsRepository(ActivityAdapterModule module) {
        return f8.b_2.c(module.provideRepository());
    }

    @Override
    public AppsPresenter get() {
        return provideSettingsRepository(module);
    }
}
