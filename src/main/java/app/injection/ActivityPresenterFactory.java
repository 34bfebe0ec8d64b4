package app.injection;

import app.folder2.FolderBasePresenter;

/**
 * Every get() returns a new ContactListRealmQuery built with the module's label, typed as
 * FolderBasePresenter.
 */
public final class ActivityPresenterFactory implements o9.a_2<FolderBasePresenter> {
    private final ActivityModule2 module;

    public ActivityPresenterFactory(ActivityModule2 module) {
        this.module = module;
    }

    public static ActivityPresenterFactory create(ActivityModule2 module) {
        return new ActivityPresenterFactory(module);
    }

    /**
     * The module's result passes through f8.b_2.c before it is returned.
     */
    public static FolderBasePresenter provideActivityPresenter(ActivityModule2 module) {
        return f8.b_2.c(module.newAppListPresenter());
    }

    @Override
    public FolderBasePresenter get() {
        return provideActivityPresenter(module);
    }
}
