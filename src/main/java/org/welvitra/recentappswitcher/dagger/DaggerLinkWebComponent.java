/*
 * Supplies a LinkWebView with a presenter, of type LinkWebPresent, over a model from the link-web
 * module, plus a checkbox list adapter and the icon pack that adapter was built with. The app
 * module makes the icon pack from both of its shared preference providers. Each provider caches
 * its first object for the life of this component, so the view and its adapter share one icon
 * pack, and repeated injections share one presenter. build() demands both modules before
 * initialize runs.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.linkweb.LinkWebModel;
import org.welvitra.recentappswitcher.linkweb.LinkWebPresent;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;
import org.welvitra.recentappswitcher.linkweb.LinkWebView_MembersInjector;

public final class DaggerLinkWebComponent implements LinkWebComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<LinkWebModel> modelProvider;

  private Provider<LinkWebPresent> presentProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private MembersInjector<LinkWebView> linkWebViewMembersInjector;

  private DaggerLinkWebComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each factory stores the provider it is handed, so providers are assigned before their
    // dependents: model before presenter, both preference providers before the icon pack, and the
    // icon pack before the adapter. Reordering these would store a null that fails only on first
    // injection.
    this.modelProvider =
        DoubleCheck.provider(LinkWebModule_ModelFactory.create(builder.linkWebModule));
    this.presentProvider =
        DoubleCheck.provider(
            LinkWebModule_PresentFactory.create(builder.linkWebModule, modelProvider));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            LinkWebModule_AdapterFactory.create(builder.linkWebModule, iconPackProvider));
    this.linkWebViewMembersInjector =
        LinkWebView_MembersInjector.create(
            presentProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void inject(LinkWebView view) {
    // The first call builds the whole chain through the injector; later calls reuse the cached
    // presenter, adapter and icon pack.
    linkWebViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private LinkWebModule linkWebModule;

    private AppModule appModule;

    private Builder() {}

    public LinkWebComponent build() {
      // Checked before the app module, so with neither set the message names LinkWebModule.
      if (linkWebModule == null) {
        throw new IllegalStateException(LinkWebModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinkWebComponent(this);
    }

    public Builder linkWebModule(LinkWebModule linkWebModule) {
      // A null module throws here at once, so build() only sees null when this setter was never
      // called.
      this.linkWebModule = Preconditions.checkNotNull(linkWebModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
