/*
 * Builds the search screen's parts from the SearchFragment it holds. It makes a SearchPresenter
 * with a SearchEventTransformer and a ResultReducer, a ViewState with every argument at its
 * default, and a RealmAppAdapter for result rows. The factories in this package call these
 * methods.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;
import app.shortcut.list.RealmAppAdapter;

public final class PresenterModule {
    private SearchFragment view;

    public PresenterModule(SearchFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final SearchPresenter providePresenter(ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        // The same viewState goes to the presenter and to its reducer, so both work on one state
        // object.
        return new SearchPresenter(viewState, new SearchEventTransformer(), new ResultReducer(viewState));
    }

    public final ViewState provideViewState() {
        // the mask marks every argument as taking its default value
        return new ViewState(false, null, false, false, false, false, false, false,
                false, null, null, false, false, false,
                false, false, null, null, null, null, 1048575, null);
    }

    public final RealmAppAdapter provideResult(CombinedPreferences callback) {
        // The fragment must be attached when this runs, because both getActivity calls need a
        // non-null activity to supply the context and the PackageManager.
        return new RealmAppAdapter(this.view.getActivity(), null, this.view.getActivity().getPackageManager(), callback, LayoutIds.searchResultItem);
    }
}
