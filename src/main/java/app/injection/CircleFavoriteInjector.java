package app.injection;

import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;

/**
 * A component implementing this fills in a CircleFavoriteSettingView's dependencies.
 */
public interface CircleFavoriteInjector {
  void inject(CircleFavoriteSettingView view);
}
