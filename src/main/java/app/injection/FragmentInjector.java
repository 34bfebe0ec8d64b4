/*
 * Component interface that injects an AppSearchFragment from FragmentModule and ActivityModule
 * within the ScopeBatch scope.
 */
package app.injection;

import dagger.Component;

import app.appsearch.AppSearchFragment;

@ScopeBatch
@Component(modules = {FragmentModule.class, ActivityModule.class})
public interface FragmentInjector {

    void inject(AppSearchFragment fragment);

}
