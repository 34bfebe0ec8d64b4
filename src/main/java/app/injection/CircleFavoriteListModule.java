package app.injection;

import dagger.Module;
import dagger.Provides;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.mvp.AppsPresenter;
import app.search.ActionAppsQuery;
import app.search.BluetoothFragment;
import app.shortcut.list.RealmAppAdapter;

/**
 * The list and presenter of the main screen's helper that stores the action items. The fragment
 * must be attached when the adapter is made.
 */
@Module
public class CircleFavoriteListModule {
    BluetoothFragment fragment;

    public CircleFavoriteListModule(BluetoothFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @ScopeBatch
    RealmAppAdapter createAdapter(CombinedPreferences preferences) {
        return new RealmAppAdapter(fragment.getActivity(), null, fragment.getActivity().getPackageManager(), preferences, LayoutIds.appItem);
    }

    @Provides
    @ScopeBatch
    AppsPresenter createPresenter() {
        return new ActionAppsQuery(null);
    }
}
