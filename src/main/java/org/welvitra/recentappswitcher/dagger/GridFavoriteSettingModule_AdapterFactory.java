/*
 * Produces a SlotsAdapter by passing GridFavoriteSettingModule.adapter an IconPack fetched from
 * iconPackProvider on every request. The constructor and create wire the same two inputs, and
 * proxyAdapter calls the module directly with an IconPack the caller supplies.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;
import org.welvitra.recentappswitcher.base.SlotsAdapter;

public final class GridFavoriteSettingModule_AdapterFactory implements Factory<SlotsAdapter> {
  private final GridFavoriteSettingModule module;

  private final Provider<IconPack> iconPackProvider;

  public GridFavoriteSettingModule_AdapterFactory(
      GridFavoriteSettingModule module, Provider<IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public SlotsAdapter get() {
    // A null adapter is not passed on: checkNotNull throws with the message below, so every value
    // get returns is non-null.
    return Preconditions.checkNotNull(
        module.adapter(iconPackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SlotsAdapter> create(
      GridFavoriteSettingModule module, Provider<IconPack> iconPackProvider) {
    return new GridFavoriteSettingModule_AdapterFactory(module, iconPackProvider);
  }

  /** Proxies {@link GridFavoriteSettingModule#adapter(IconPack)}. */
  public static SlotsAdapter proxyAdapter(
      GridFavoriteSettingModule instance, IconPack iconPack) {
    return instance.adapter(iconPack);
  }
}
