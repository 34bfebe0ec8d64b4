package app.activity.base;

import app.shareitems.BaseScreenPresenter;
import app.shareitems.ContactSearchFragment;
import app.shareitems.ViewState;

/**
 * What a picker's component writes into the picker: its presenter and the view state that the
 * presenter reduces into.
 */
public abstract class BaseFragmentInjector {
    public static void injectPresenter(ContactSearchFragment fragment, BaseScreenPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectViewState(ContactSearchFragment fragment, ViewState viewState) {
        fragment.viewState = viewState;
    }
}
