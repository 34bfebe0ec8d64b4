/*
 * Declares the one injection entry point a component implements to fill the fields of a
 * GridFavoriteSettingView.
 */
package app.injection;

import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;

public interface GridFavoriteSettingInjector {
  void inject(GridFavoriteSettingView view);
}
