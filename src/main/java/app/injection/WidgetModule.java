/*
 * Holds a ShortcutFragment and builds from it two adapters and a presenter, with a new object on
 * every call.
 */
package app.injection;

import app.chooseitem.ShortcutFragment;
import app.chooseitem.SlotItemPresenter;
import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.mvp.AppsPresenter;
import app.shortcut.list.RealmAppAdapter;
import app.shortcut.list.ResolveInfoAdapter;

public class WidgetModule {
    ShortcutFragment fragment;

    public WidgetModule(ShortcutFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's activity at call time, so the fragment must be attached when this runs;
     * the second argument is null.
     */
    ResolveInfoAdapter provideAdapter() {
        return new ResolveInfoAdapter(fragment.getActivity(), null);
    }

    /**
     * Reads the fragment's activity twice, for the context and for its package manager; the
     * CombinedPreferences comes from the caller.
     */
    RealmAppAdapter provideListAdapter(CombinedPreferences ids) {
        return new RealmAppAdapter(fragment.getActivity(), null, fragment.getActivity().getPackageManager(),
                ids, LayoutIds.LIST_ITEM_LAYOUT);
    }

    /**
     * Builds a SlotItemPresenter with a null argument and returns it as an AppsPresenter.
     */
    AppsPresenter provideModel() {
        return new SlotItemPresenter(null);
    }
}
