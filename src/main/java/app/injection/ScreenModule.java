/*
 * Holds a CacheClearFragment and builds objects from its hosting activity: a RealmAppAdapter for a
 * given CombinedPreferences, and an ActionExpansionQuery used as the AppsPresenter.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.mvp.AppsPresenter;
import app.search.ActionExpansionQuery;
import app.search.CacheClearFragment;
import app.shortcut.list.RealmAppAdapter;

public class ScreenModule {
    public CacheClearFragment fragment;

    public ScreenModule(CacheClearFragment fragment) {
        this.fragment = fragment;
    }

    RealmAppAdapter createAdapter(CombinedPreferences panelType) {
        // The fragment must be attached when this runs. getActivity is called twice, and a
        // detached fragment yields null, which would throw on getPackageManager.
        return new RealmAppAdapter(fragment.getActivity(), null, fragment.getActivity().getPackageManager(), panelType, LayoutIds.appListItem);
    }

    AppsPresenter provideSpinner() {
        // Each call creates a new presenter. Only a scoping provider around this method would make
        // it shared.
        return new ActionExpansionQuery(null);
    }
}
