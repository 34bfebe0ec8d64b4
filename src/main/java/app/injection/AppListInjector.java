package app.injection;

import app.list.AppListFragment;

/**
 * Injects the blacklist dialog.
 */
public interface AppListInjector {
    void inject(AppListFragment view);
}
