/*
 * Supplies a CircleFavoriteSettingPresenter on demand by taking a model from the model provider
 * and passing it to the module's presenter method. Nothing is cached here, so whether callers
 * share one presenter depends on how this factory is wrapped.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingModel;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingPresenter;

public final class CircleFavoriteSettingModule_PresenterFactory implements Factory<CircleFavoriteSettingPresenter> {
  private final CircleFavoriteSettingModule module;

  private final Provider<CircleFavoriteSettingModel> modelProvider;

  public CircleFavoriteSettingModule_PresenterFactory(
      CircleFavoriteSettingModule module, Provider<CircleFavoriteSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CircleFavoriteSettingPresenter get() {
    // Each call fetches a model afresh and calls the module. A null result throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleFavoriteSettingPresenter> create(
      CircleFavoriteSettingModule module, Provider<CircleFavoriteSettingModel> modelProvider) {
    return new CircleFavoriteSettingModule_PresenterFactory(module, modelProvider);
  }

  /** Proxies {@link CircleFavoriteSettingModule#presenter(CircleFavoriteSettingModel)}. */
  public static CircleFavoriteSettingPresenter proxyPresenter(
      CircleFavoriteSettingModule instance, CircleFavoriteSettingModel model) {
    // Unlike get(), this path calls the module directly and does no null check on the result.
    return instance.presenter(model);
  }
}
