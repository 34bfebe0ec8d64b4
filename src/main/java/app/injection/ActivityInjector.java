/*
 * Declares one method that sets a ContactListFragment's dependencies and returns nothing.
 */
package app.injection;

import app.contacts.list.ContactListFragment;

public interface ActivityInjector {
    void inject(ContactListFragment view);
}
