/*
 * Adapts CircleFavoriteModuleView.presenter to a javax.inject.Provider, chained after the provider
 * of the circle being edited.
 */
package app.injection;

import app.circle.CircleFavoriteFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoritePresenter;

/**
 * Builds the circle presenter from CircleFavoriteModuleView.presenter, on the circle that
 * modelProvider gives.
 */
public final class CircleFavoriteSettingFactoryProvider implements Provider<CircleFavoritePresenter> {
  private final CircleFavoriteModuleView module;
  private final Provider<CircleFavoriteFactory> modelProvider;

  public CircleFavoriteSettingFactoryProvider(CircleFavoriteModuleView module, Provider<CircleFavoriteFactory> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CircleFavoriteSettingFactoryProvider create(CircleFavoriteModuleView module, Provider<CircleFavoriteFactory> modelProvider) {
    return new CircleFavoriteSettingFactoryProvider(module, modelProvider);
  }

  @Override
  public CircleFavoritePresenter get() {
    // Each get() asks modelProvider for a circle, then builds a new presenter on it; given a bare
    // CircleFavoriteAdapterProvider, every presenter gets its own new circle, so presenters share
    // a circle only when modelProvider caches.
    return Preconditions.checkNotNullFromProvides(module.presenter(modelProvider.get()));
  }
}
