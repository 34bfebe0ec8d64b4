/*
 * Component interface that injects an AppListFragment from ListModule and the app.di
 * ActivityModule, in the ScopeBatch scope.
 */
package app.injection;

import dagger.Component;

import app.applist.AppListFragment;
import app.di.ActivityModule;

@ScopeBatch
@Component(modules = {ListModule.class, ActivityModule.class})
public interface ViewInjector {

    void inject(AppListFragment view);

}
