/*
 * Module bound to an AppListFragment and a title. The adapter takes its context and package
 * manager from the fragment's activity, and the model is an AppListQuery built with the stored
 * title.
 */
package app.injection;

import dagger.Module;
import dagger.Provides;

import app.applist.AppListFragment;
import app.applist.AppListQuery;
import app.folder2.FolderBasePresenter;
import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;

@Module
public class ListModule {

    AppListFragment view;
    String title;

    public ListModule(AppListFragment view, String title) {
        this.view = view;
        this.title = title;
    }

    @Provides
    @ScopeBatch
    AppListAdapter2 provideListAdapter(CombinedPreferences args) {
        // The fragment must be attached when this resolves, because getActivity() is called twice.
        return new AppListAdapter2(view.getActivity(), null, view.getActivity().getPackageManager(), args, null);
    }

    @Provides
    @ScopeBatch
    FolderBasePresenter provideModel() {
        return new AppListQuery(null, title);
    }


}
