package app.search;

import app.ids.ListCallbacks;
import app.ids.LayoutIds;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;
import app.shortcut.list.RealmAppAdapter;

public final class PresenterModule {
    private SearchFragment view;

    public PresenterModule(SearchFragment view) {
        w9.k_2.f(view, "view");
        this.view = view;
    }

    /**
     * The same viewState goes to the presenter and to its reducer, so both work on one state
     * object.
     */
    public final SearchPresenter providePresenter(ViewState viewState) {
        w9.k_2.f(viewState, "viewState");
        return new SearchPresenter(viewState, new SearchEventTransformer(), new ResultReducer(viewState));
    }

    public final ViewState provideViewState() {
        // the mask marks every argument as taking its default value
        return new ViewState(false, null, false, false, false, false, false, false,
                false, null, null, false, false, false,
                false, false, null, null, null, null, 1048575, null);
    }

    /**
     * Call only while the view has an activity; a null activity fails at getPackageManager.
     */
    public final RealmAppAdapter provideResult(ListCallbacks.ItemClickCallback callback) {
        return new RealmAppAdapter(this.view.getActivity(), null, this.view.getActivity().getPackageManager(), callback, LayoutIds.searchResultItem);
    }
}
