/*
 * Adapts FavoriteModule.newPresenter to the Provider interface so a component can pull a
 * FavoriteGridPresenter on demand. The constructor and create() build the same object.
 */
package app.injection;

import app.favorites.FavoriteGrid;
import dagger.internal.Preconditions;
import injection.FavoriteModule;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.gridFavoriteSetting.FavoriteGridPresenter;

/**
 * Builds the grid presenter from FavoriteModule.newPresenter, taking a FavoriteGrid from
 * sourceProvider on each get(). Whether that grid is shared depends on how sourceProvider caches.
 */
public final class GridFavoriteSettingFactory implements Provider<FavoriteGridPresenter> {
  private final FavoriteModule module;

  private final Provider<FavoriteGrid> sourceProvider;

  public GridFavoriteSettingFactory(
      FavoriteModule module,
      Provider<FavoriteGrid> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static GridFavoriteSettingFactory create(
      FavoriteModule module,
      Provider<FavoriteGrid> sourceProvider) {
    return new GridFavoriteSettingFactory(module, sourceProvider);
  }

  public static FavoriteGridPresenter provideGridFavoriteSetting(
      FavoriteModule instance, FavoriteGrid source) {
    // Throws NullPointerException when newPresenter returns null, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.newPresenter(source));
  }

  @Override
  public FavoriteGridPresenter get() {
    // The grid is fetched before newPresenter runs, so a failure in sourceProvider surfaces before
    // any presenter is built.
    return provideGridFavoriteSetting(module, sourceProvider.get());
  }
}
