/*
 * Component interface that injects a ContactLoadFragment from ActivityAdapterModule and the app.di
 * ActivityModule, scoped by ScopeBatch.
 */
package app.injection;

import dagger.Component;

import app.contacts.picker.ContactLoadFragment;

@ScopeBatch
@Component(modules = {ActivityAdapterModule.class, app.di.ActivityModule.class})
public interface PresenterInjector {

    void inject(ContactLoadFragment view);

}
