/*
 * Module bound to an AppSearchFragment. The adapter takes its context and package manager from the
 * fragment's host activity, and the repository binding returns an AppListQueryProvider typed as
 * AppsPresenter.
 */
package app.injection;

import dagger.Module;
import dagger.Provides;

import app.appsearch.AppListQueryProvider;
import app.appsearch.AppSearchFragment;
import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.mvp.AppsPresenter;
import app.shortcut.list.RealmAppAdapter;

@Module
public class ActivityModule {


    AppSearchFragment activity;

    public ActivityModule(AppSearchFragment activity) {
        this.activity = activity;
    }


    @Provides
    @ScopeBatch
    RealmAppAdapter provideAdapter(CombinedPreferences args) {

        // The fragment must be attached when this binding resolves, because getActivity() is
        // called twice here.
        return new RealmAppAdapter(activity.getActivity(), null, activity.getActivity().getPackageManager(), args, LayoutIds.appItem);
    }

    @Provides
    @ScopeBatch
    AppsPresenter provideRepository() {

        return new AppListQueryProvider(null);
    }
}
