/*
 * Assigns a given ResolveInfoAdapter to a ShortcutFragment's public adapterShortcut field,
 * replacing any earlier value.
 */
package app.chooseitem;

import app.shortcut.list.ResolveInfoAdapter;

public abstract class ShortcutFragmentBinder {

    public static void setAdapterShortcut(
            ShortcutFragment fragment, ResolveInfoAdapter adapter) {

        fragment.adapterShortcut = adapter;
    }
}
