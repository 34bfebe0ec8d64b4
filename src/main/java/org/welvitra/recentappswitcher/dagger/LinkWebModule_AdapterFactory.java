/*
 * Builds an ItemsListWithCheckBoxAdapter on each get call by pulling an IconPack from
 * iconPackProvider and passing it to LinkWebModule.adapter. That method in turn reads the context
 * and package manager from the module's LinkWebView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;

public final class LinkWebModule_AdapterFactory implements Factory<ItemsListWithCheckBoxAdapter> {
  private final LinkWebModule module;

  private final Provider<IconPack> iconPackProvider;

  public LinkWebModule_AdapterFactory(
      LinkWebModule module, Provider<IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListWithCheckBoxAdapter get() {
    // checkNotNull guards the module's result and throws with the message below if adapter returns
    // null.
    return Preconditions.checkNotNull(
        module.adapter(iconPackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsListWithCheckBoxAdapter> create(
      LinkWebModule module, Provider<IconPack> iconPackProvider) {
    return new LinkWebModule_AdapterFactory(module, iconPackProvider);
  }

  /** Proxies {@link LinkWebModule#adapter(IconPack)}. */
  public static ItemsListWithCheckBoxAdapter proxyAdapter(
      LinkWebModule instance, IconPack iconPack) {
    // Unlike get, this applies no null check.
    return instance.adapter(iconPack);
  }
}
