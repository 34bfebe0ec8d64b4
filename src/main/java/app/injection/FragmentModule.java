package app.injection;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.mvp.AppsPresenter;
import app.shortcut.list.RealmAppAdapter;
import app.shortcuts2.ShortcutSetList;
import app.shortcuts2.ShortcutsFragment;

/**
 * What the choose-collection dialog is made of: the query of the collections' shortcut items and
 * the list adapter. The fragment must be attached when adapter() runs.
 */
public class FragmentModule {
    private final ShortcutsFragment fragment;
    private final String type;

    public FragmentModule(ShortcutsFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    AppsPresenter presenter() {
        return new ShortcutSetList(null, type);
    }

    RealmAppAdapter adapter(CombinedPreferences preferences) {
        return new RealmAppAdapter(fragment.getActivity(), null, fragment.getActivity().getPackageManager(), preferences, LayoutIds.selectableItem);
    }
}
