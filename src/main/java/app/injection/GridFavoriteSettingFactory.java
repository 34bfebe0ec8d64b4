package app.injection;

import app.favorites.FavoriteGrid;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.gridFavoriteSetting.FavoriteGridPresenter;

/**
 * Builds the grid presenter from FavoriteGridModule.newPresenter, taking a FavoriteGrid from
 * sourceProvider on each get(). Whether that grid is shared depends on how sourceProvider caches.
 */
public final class GridFavoriteSettingFactory implements Provider<FavoriteGridPresenter> {
  private final FavoriteGridModule module;

  private final Provider<FavoriteGrid> sourceProvider;

  public GridFavoriteSettingFactory(
      FavoriteGridModule module,
      Provider<FavoriteGrid> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static GridFavoriteSettingFactory create(
      FavoriteGridModule module,
      Provider<FavoriteGrid> sourceProvider) {
    return new GridFavoriteSettingFactory(module, sourceProvider);
  }

  public static FavoriteGridPresenter provideGridFavoriteSetting(
      FavoriteGridModule instance, FavoriteGrid source) {
    // A null presenter throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.newPresenter(source));
  }

  @Override
  public FavoriteGridPresenter get() {
    return provideGridFavoriteSetting(module, sourceProvider.get());
  }
}
