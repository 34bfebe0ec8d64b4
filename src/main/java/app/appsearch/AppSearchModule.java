/*
 * Builds the app-search screen's objects from its fragment: the list adapter, the view model with
 * its event mapper and result reducer, and the starting view state.
 */
package app.appsearch;

import app.ids.LayoutIds;
import app.ids.CombinedPreferences;

import app.shareitems.ResultReducer;
import app.shareitems.ViewState;

import app.shortcut.list.RealmAppAdapter;

public final class AppSearchModule {

    private AppSearchFragment view;

    public AppSearchModule(AppSearchFragment view) {
        this.view = view;
    }

    public final RealmAppAdapter provideAdapter(CombinedPreferences factory) {

        // Works only while the fragment is attached; a null activity makes getPackageManager throw
        // NullPointerException.
        return new RealmAppAdapter(view.getActivity(),
                null, view.getActivity().getPackageManager(),
                factory, LayoutIds.LIST_ITEM);
    }

    public final AppSearchViewModel provideViewModel(ViewState viewState) {
        // The reducer and the view model receive the same ViewState instance.
        return new AppSearchViewModel(viewState, new AppSearchEventMapper(), new ResultReducer(viewState));

    }

    public final ViewState provideInitialState() {
        // The starting state sets every boolean to false and every reference to null, except the
        // single int argument.
        return new ViewState(false, null,
                false, false,
                false, false,false,
                false, false,
                null, null,
                false, false, false, false, false, null, null, null, null,
                1048575, null);
    }

}
