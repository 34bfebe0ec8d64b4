/*
 * A Dagger provider for FolderBasePresenter that holds WidgetModule2 and calls its presenter
 * method on every get, keeping no instance between calls.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.folder2.FolderBasePresenter;

/**
 * Every get() returns a new ShortcutPresenterBase from WidgetModule2, typed as FolderBasePresenter.
 */
public final class WidgetPresenterFactory implements Provider<FolderBasePresenter> {
    private final WidgetModule2 module;

    public WidgetPresenterFactory(WidgetModule2 module) {
        this.module = module;
    }

    public static WidgetPresenterFactory create(WidgetModule2 module) {
        return new WidgetPresenterFactory(module);
    }

    @Override
    public FolderBasePresenter get() {
        // A null from newPresenter makes checkNotNullFromProvides throw rather than handing null
        // to the injection target.
        return Preconditions.checkNotNullFromProvides(module.newPresenter());
    }
}
