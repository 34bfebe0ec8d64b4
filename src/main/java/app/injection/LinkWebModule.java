/*
 * Module for the LinkWebView screen. It builds the list adapter from the view's context and
 * package manager, creates a RealmItemStore, and hands that store to the LinkWebPresenter it
 * provides.
 */
package app.injection;

import app.ids.CombinedPreferences;
import dagger.Module;
import dagger.Provides;
import app.shortcut.list.AppListAdapter2;
import app.store.RealmItemStore;
import org.welvitra.recentappswitcher.linkweb.LinkWebPresenter;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;

@Module
public class LinkWebModule {

    LinkWebView view;

    public LinkWebModule(LinkWebView view) {
        this.view = view;
    }

    @Provides
    @ScopeBatch
    AppListAdapter2 provideListAdapter(CombinedPreferences args) {
        return new AppListAdapter2(view.getContext(), null, view.getPackageManager(), args, null);
    }

    @Provides
    @ScopeBatch
    RealmItemStore provideDataSource() {
        return new RealmItemStore();
    }

    @Provides
    @ScopeBatch
    LinkWebPresenter provideLinkWebPresenter(RealmItemStore dataSource) {
        // The store arrives from provideDataSource. In a ScopeBatch component, the presenter
        // therefore gets the same store instance as any other consumer in that component.
        return new LinkWebPresenter(dataSource);
    }
}
