/*
 * Declares an activity-scoped Dagger component built from AppModule and GridFavoriteSettingModule.
 * Its single method fills the injected members of a GridFavoriteSettingView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;

@ActivityScope
@Component(
  modules = {
    AppModule.class,
    GridFavoriteSettingModule.class
  }
)
public interface GridFavoriteSettingComponent {

    void inject(GridFavoriteSettingView gridFavoriteSettingView);
}
