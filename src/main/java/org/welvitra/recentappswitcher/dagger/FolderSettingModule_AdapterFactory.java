/*
 * Supplies an ItemsRealmAdapter through the Factory interface by calling
 * FolderSettingModule.adapter. It passes in the IconPack taken from the held provider at the
 * moment of each request.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;
import org.welvitra.recentappswitcher.base.adapter.ItemsRealmAdapter;

public final class FolderSettingModule_AdapterFactory implements Factory<ItemsRealmAdapter> {
  private final FolderSettingModule module;

  private final Provider<IconPack> iconPackProvider;

  public FolderSettingModule_AdapterFactory(
      FolderSettingModule module, Provider<IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsRealmAdapter get() {
    // A fresh IconPack is pulled on every get call. If the module returns a null adapter, the call
    // throws an exception with the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.adapter(iconPackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsRealmAdapter> create(
      FolderSettingModule module, Provider<IconPack> iconPackProvider) {
    return new FolderSettingModule_AdapterFactory(module, iconPackProvider);
  }

  /** Proxies {@link FolderSettingModule#adapter(IconPack)}. */
  public static ItemsRealmAdapter proxyAdapter(FolderSettingModule instance, IconPack iconPack) {
    return instance.adapter(iconPack);
  }
}
