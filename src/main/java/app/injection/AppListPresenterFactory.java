/*
 * Adapts AppListModule's presenter method to a javax.inject.Provider so a component can take it as
 * a dependency; this class caches nothing, so every get() calls the module again.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.list.AppListPresenter;

/**
 * Supplies the blacklist presenter from AppListModule.providePresenter.
 */
public final class AppListPresenterFactory implements Provider<AppListPresenter> {
    private final AppListModule module;

    public AppListPresenterFactory(AppListModule module) {
        this.module = module;
    }

    public static AppListPresenterFactory create(AppListModule module) {
        return new AppListPresenterFactory(module);
    }

    @Override
    public AppListPresenter get() {
        // A null from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePresenter());
    }
}
