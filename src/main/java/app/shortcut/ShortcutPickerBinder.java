/*
 * Static setter that puts a ResolveInfoAdapter into the fragment's package-visible adapter2 field,
 * which the fragment's list and click handling then use.
 */
package app.shortcut;

import app.shortcut.list.ResolveInfoAdapter;

public abstract class ShortcutPickerBinder {

    public static void setAdapter(ShortcutPickerFragment presenter, ResolveInfoAdapter adapter){
        presenter.adapter2 = adapter;
    }
}
