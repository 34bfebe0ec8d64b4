/*
 * Static setter that stores the given ResolveInfoAdapter in a ShortcutFragment's package-visible
 * adapterShortcut field, replacing any adapter already there.
 */
package app.chooseitem;

import app.shortcut.list.ResolveInfoAdapter;

public abstract class ChooseItemInjector {

    public static void setAdapter(ShortcutFragment presenter, ResolveInfoAdapter adapter){
        presenter.adapterShortcut = adapter;
    }
}
