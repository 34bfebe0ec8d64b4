package app.injection;

import app.action.ActionFragment;
import app.action.ActionListQuery;
import app.folder2.FolderBasePresenter;
import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;

/**
 * The add-actions dialog's module: its list adapter and the query over the "action_" items, for
 * the folder of the given slot. Every method makes a new object per call.
 */
public class FolderModule {
    ActionFragment view;
    String slotId;

    public FolderModule(ActionFragment view, String slotId) {
        this.view = view;
        this.slotId = slotId;
    }

    /**
     * view.getActivity() must be non-null, or getPackageManager throws NullPointerException.
     */
    AppListAdapter2 newAdapter(CombinedPreferences preferences) {
        return new AppListAdapter2(view.getActivity(), null, view.getActivity().getPackageManager(), preferences, null);
    }

    FolderBasePresenter newPresenter() {
        return new ActionListQuery(null, slotId);
    }
}
