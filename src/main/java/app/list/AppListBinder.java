/*
 * Static helper that stores an adapter in a fragment's adapter field.
 */
package app.list;

import app.shortcut.list.AppListAdapter2;

public abstract class AppListBinder {

    public static void bindAdapter(AppListFragment target, AppListAdapter2 adapter) {
        target.adapter = adapter;
    }
}
