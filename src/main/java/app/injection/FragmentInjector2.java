package app.injection;

import app.chooseitem.ChooseItemFragment;

/**
 * Takes the ChooseItemFragment whose dependencies are to be set, and returns nothing.
 */
public interface FragmentInjector2 {
    void inject(ChooseItemFragment view);
}
