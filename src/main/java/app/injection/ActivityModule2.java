/*
 * Holds a ContactListFragment and a label, and builds from them the adapter and presenter that
 * AppListFactory and ActivityPresenterFactory hand out.
 */
package app.injection;

import app.contacts.list.ContactListFragment;
import app.contacts.list.ContactListRealmQuery;
import app.folder2.FolderBasePresenter;
import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;

public class ActivityModule2 {
    ContactListFragment activity;
    String label;

    public ActivityModule2(ContactListFragment activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    /**
     * Reads the fragment's activity twice at call time, so the fragment must be attached; the
     * second and fifth arguments are null.
     */
    AppListAdapter2 newAppListAdapter(CombinedPreferences ids) {
        return new AppListAdapter2(activity.getActivity(), null, activity.getActivity().getPackageManager(), ids, null);
    }

    /**
     * The stored label is passed through unchanged, with a null first argument.
     */
    FolderBasePresenter newAppListPresenter() {
        return new ContactListRealmQuery(null, label);
    }
}
