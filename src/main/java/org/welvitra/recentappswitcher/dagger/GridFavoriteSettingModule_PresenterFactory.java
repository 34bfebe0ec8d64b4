/*
 * Creates a GridFavoriteSettingPresenter by first obtaining a GridFavoriteSettingModel from
 * modelProvider and then giving it to GridFavoriteSettingModule.presenter. The factory keeps no
 * instance of its own, so whether presenters share one model depends on the provider given to the
 * constructor or to create.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingModel;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingPresenter;

public final class GridFavoriteSettingModule_PresenterFactory
    implements Factory<GridFavoriteSettingPresenter> {
  private final GridFavoriteSettingModule module;

  private final Provider<GridFavoriteSettingModel> modelProvider;

  public GridFavoriteSettingModule_PresenterFactory(
      GridFavoriteSettingModule module, Provider<GridFavoriteSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GridFavoriteSettingPresenter get() {
    // The model is requested anew on every get. If presenter yields null, checkNotNull throws with
    // the message below.
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GridFavoriteSettingPresenter> create(
      GridFavoriteSettingModule module, Provider<GridFavoriteSettingModel> modelProvider) {
    return new GridFavoriteSettingModule_PresenterFactory(module, modelProvider);
  }

  /** Proxies {@link GridFavoriteSettingModule#presenter(GridFavoriteSettingModel)}. */
  public static GridFavoriteSettingPresenter proxyPresenter(
      GridFavoriteSettingModule instance, GridFavoriteSettingModel gridFavoriteSettingModel) {
    // This skips the provider because the caller chooses the model, and it applies no null check
    // to the result.
    return instance.presenter(gridFavoriteSettingModel);
  }
}
