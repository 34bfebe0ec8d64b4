package app.injection;

import app.chooseitem.ShortcutFragment;

/**
 * Takes the ShortcutFragment whose dependencies are to be set, and returns nothing.
 */
public interface FragmentInjector2 {
    void inject(ShortcutFragment view);
}
