package app.injection;

import app.contacts.picker.ContactLoadFragment;

/**
 * Injects a ContactLoadFragment. All three listed modules must be supplied.
 */
@ScopeBatch
@Component(modules = {ContactPresenterModule.class, ActivityPresenterModule.class, ActivityModule.class})
public interface PresenterInjector {

    void inject(ContactLoadFragment view);

}
