/*
 * Adapts FragmentModule.presenter to a javax.inject.Provider; it caches nothing, so every get()
 * builds a new presenter for the module's type string.
 */
package app.injection;

import app.mvp.AppsPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the choose-collection dialog's presenter from FragmentModule.presenter.
 */
public final class PresenterProvider implements Provider<AppsPresenter> {
    private final FragmentModule module;

    public PresenterProvider(FragmentModule module) {
        this.module = module;
    }

    public static PresenterProvider create(FragmentModule module) {
        return new PresenterProvider(module);
    }

    @Override
    public AppsPresenter get() {
        return Preconditions.checkNotNullFromProvides(module.presenter());
    }
}
