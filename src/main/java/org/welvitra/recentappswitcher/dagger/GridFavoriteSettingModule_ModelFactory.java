/*
 * Supplies GridFavoriteSettingModel instances through the Factory interface by delegating each get
 * call to GridFavoriteSettingModule.model. proxyModel makes the same call without a factory
 * object.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingModel;

public final class GridFavoriteSettingModule_ModelFactory implements Factory<GridFavoriteSettingModel> {
  private final GridFavoriteSettingModule module;

  public GridFavoriteSettingModule_ModelFactory(GridFavoriteSettingModule module) {
    this.module = module;
  }

  @Override
  public GridFavoriteSettingModel get() {
    // Preconditions.checkNotNull turns a null model into an exception with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.model(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GridFavoriteSettingModel> create(GridFavoriteSettingModule module) {
    return new GridFavoriteSettingModule_ModelFactory(module);
  }

  /** Proxies {@link GridFavoriteSettingModule#model()}. */
  public static GridFavoriteSettingModel proxyModel(GridFavoriteSettingModule instance) {
    return instance.model();
  }
}
