/*
 * Fills the injected fields of a LinkWebView from three providers. The presenter is set through
 * the base activity's injector, and then the adapter and the icon pack are taken from their own
 * providers.
 */
package org.welvitra.recentappswitcher.linkweb;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.BaseActivity_MembersInjector;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;

public final class LinkWebView_MembersInjector implements MembersInjector<LinkWebView> {
  private final Provider<LinkWebPresent> presenterProvider;

  private final Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public LinkWebView_MembersInjector(
      Provider<LinkWebPresent> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.iconPackProvider = iconPackProvider;
  }

  public static MembersInjector<LinkWebView> create(
      Provider<LinkWebPresent> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new LinkWebView_MembersInjector(presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void injectMembers(LinkWebView instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is presenter, then adapter, then icon pack; whether a get call returns a shared or
    // a new object depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
    instance.iconPack = iconPackProvider.get();
  }

  /**
   * Sets only the icon pack, for callers that inject that one field on its own.
   */
  public static void injectIconPack(LinkWebView instance, Provider<IconPackManager.IconPack> iconPackProvider) {
    instance.iconPack = iconPackProvider.get();
  }
}
