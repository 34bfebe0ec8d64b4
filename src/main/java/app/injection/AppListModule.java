package app.injection;

import dagger.Module;
import dagger.Provides;

import app.ids.CombinedPreferences;
import app.list.AppListFragment;
import app.list.AppListPresenter;
import app.shortcut.list.AppListAdapter2;

/**
 * The blacklist dialog's presenter and its list of apps. The fragment must be attached when the
 * adapter is made.
 */
@Module
public class AppListModule {
    AppListFragment view;

    public AppListModule(AppListFragment view) {
        this.view = view;
    }

    @Provides
    @ScopeBatch
    AppListPresenter providePresenter() {
        return new AppListPresenter(null);
    }

    @Provides
    @ScopeBatch
    AppListAdapter2 provideAdapter(CombinedPreferences preferences) {
        return new AppListAdapter2(view.getActivity(), null, view.getActivity().getPackageManager(), preferences, null);
    }
}
