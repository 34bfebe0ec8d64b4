/*
 * Supplies a FolderBasePresenter built by ActivityModule2.newAppListPresenter, a new one on each
 * get(), and throws if the module returns null.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.folder2.FolderBasePresenter;

public final class ActivityPresenterFactory implements Provider<FolderBasePresenter> {
    private final ActivityModule2 module;

    public ActivityPresenterFactory(ActivityModule2 module) {
        this.module = module;
    }

    /**
     * Same as the constructor; the module is only kept for later get() calls.
     */
    public static ActivityPresenterFactory create(ActivityModule2 module) {
        return new ActivityPresenterFactory(module);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FolderBasePresenter provideActivityPresenter(ActivityModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.newAppListPresenter());
    }

    /**
     * Nothing is cached here, so every call goes back to the module and builds a new presenter.
     */
    @Override
    public FolderBasePresenter get() {
        return provideActivityPresenter(module);
    }
}
