/*
 * Builds what the shortcut screen needs from the fragment it is given. Both adapters take the
 * fragment's activity, the view model wraps a ViewState together with an event composer and a
 * reducer over that same state, and provideViewState supplies the starting state. Each method
 * constructs a new object per call, so nothing here is shared between callers.
 */
package app.chooseitem;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.shareitems.ResultReducer;
import app.shareitems.ViewState;
import app.shortcut.list.RealmAppAdapter;
import app.shortcut.list.ResolveInfoAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class ShortcutModule {
    private ShortcutFragment view;

    public ShortcutModule(ShortcutFragment view) {

        this.view = view;
    }


    @NotNull
    public final ResolveInfoAdapter provideAdapter() {
        // requireNonNull throws when the fragment is not attached to an activity, so this must run
        // after attachment.
        return  new ResolveInfoAdapter(
                Objects.requireNonNull(view.getActivity()), null);
    }


    @NotNull
    public final ChooseItemViewModel providePresenter(@NotNull ViewState viewState) {
        // The same viewState instance goes to both the view model and ResultReducer, so they work
        // on one shared state object.
        return   new ChooseItemViewModel(viewState, new ChooseItemEventComposer(),
                new ResultReducer(viewState));

    }


    @NotNull
    public final RealmAppAdapter provideInteractor(@NotNull CombinedPreferences iconCache)
    {

        // The activity is looked up twice and must be attached both times; LayoutIds.SHORTCUT_ITEM
        // selects the row layout used for each entry.
        return new RealmAppAdapter(
                Objects.requireNonNull(view.getActivity()), null, Objects.requireNonNull(view.getActivity()).getPackageManager(), iconCache, LayoutIds.SHORTCUT_ITEM);
    }



    @NotNull
    public final ViewState provideViewState() {
        // Every boolean starts false and every reference starts null in the initial state.
        return new ViewState(false, null,
                false, false,
                false, false, false, false,
                false, null, null, false,
                false, false, false, false,
                null, null, null, null,
                1048575, null);
    }


}
