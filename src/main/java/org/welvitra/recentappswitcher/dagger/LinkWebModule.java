/*
 * Provides a LinkWebPresent, a LinkWebModel and an ItemsListWithCheckBoxAdapter, each marked
 * @ActivityScope so that one component shares one instance of each. The presenter is built around
 * the scoped model.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Provides;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.linkweb.LinkWebModel;
import org.welvitra.recentappswitcher.linkweb.LinkWebPresent;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;

@dagger.Module
public class LinkWebModule {
    LinkWebView linkWebView;

    public LinkWebModule(LinkWebView linkWebView) {
        this.linkWebView = linkWebView;
    }

    @ActivityScope
    @Provides
    LinkWebPresent present(LinkWebModel model){
        return new LinkWebPresent(model);
    }

    @ActivityScope
    @Provides
    LinkWebModel model(){
        return new LinkWebModel();
    }

    @ActivityScope
    @Provides
    ItemsListWithCheckBoxAdapter adapter(IconPack iconPack){
        // The adapter takes its context and package manager from the LinkWebView given to the
        // constructor, and both null arguments go through unchanged.
        return new ItemsListWithCheckBoxAdapter(linkWebView.getContext(), null, linkWebView.getPackageManager(), iconPack, null);
    }
}
