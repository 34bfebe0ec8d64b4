/*
 * Stores the given adapter directly in the fragment's adapter field, with no null check.
 */
package app.shareitems;

import app.shortcut.list.RealmAppAdapter;

public abstract class ViewStateBinder {
    public static void attachListener(ContactSearchFragment contactSearchFragment, RealmAppAdapter adapter) {
        contactSearchFragment.adapter = adapter;
    }
}
