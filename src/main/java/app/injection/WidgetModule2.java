/*
 * Holds a ShortcutPickerFragment and a label, and builds two adapters and a presenter from them,
 * with a new object on each call.
 */
package app.injection;

import app.folder2.FolderBasePresenter;
import app.ids.CombinedPreferences;
import app.shortcut.ShortcutPickerFragment;
import app.shortcut.ShortcutPresenterBase;
import app.shortcut.list.AppListAdapter2;
import app.shortcut.list.ResolveInfoAdapter;

public class WidgetModule2 {
    ShortcutPickerFragment view;
    String label;

    public WidgetModule2(ShortcutPickerFragment view, String label) {
        this.view = view;
        this.label = label;
    }

    /**
     * Reads the view's activity at call time, so the fragment must be attached; the second
     * argument is null.
     */
    ResolveInfoAdapter newAdapter() {
        return new ResolveInfoAdapter(view.getActivity(), null);
    }

    /**
     * Reads the view's activity twice at call time; the CombinedPreferences comes from the caller,
     * and the last argument is null.
     */
    AppListAdapter2 newListAdapter(CombinedPreferences ids) {
        return new AppListAdapter2(view.getActivity(), null, view.getActivity()
                .getPackageManager(), ids, null);
    }

    /**
     * Passes the stored label through unchanged, with a null first argument.
     */
    FolderBasePresenter newPresenter() {
        return new ShortcutPresenterBase(null, label);
    }
}
