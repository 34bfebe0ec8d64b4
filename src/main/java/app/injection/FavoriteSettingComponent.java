/*
 * Wires a GridFavoriteSettingView from an ActivityModule and a FavoriteModule. The Builder
 * requires both modules; the implementation sets up cached providers once, in dependency order:
 * the grid, the presenter on that grid, the main preferences, the icon pack read from them, and an
 * adapter built with that icon pack. inject() then gives the view these same instances on every
 * call.
 */
package app.injection;

import app.di.ActivityModule;
import app.di.ProvidePreferencesFactory;
import app.favorites.FavoriteGrid;
import app.mvp.AppSelectableAdapter;
import app.mvp.ViewPresenterBinder;
import app.shortcuts.ItemsActivityAccessors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import injection.FavoriteModule;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.gridFavoriteSetting.FavoriteGridPresenter;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;

/**
 * Builds the injector that fills a GridFavoriteSettingView from ActivityModule and FavoriteModule:
 * its presenter on the grid, the slot adapter and the icon pack.
 */
public abstract class FavoriteSettingComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private FavoriteModule favoriteModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder favoriteModule(FavoriteModule favoriteModule) {
      this.favoriteModule = Preconditions.checkNotNull(favoriteModule);
      return this;
    }

    public GridFavoriteSettingInjector build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(favoriteModule, FavoriteModule.class);
      return new FavoriteSettingComponentImpl(activityModule, favoriteModule);
    }
  }

  private static final class FavoriteSettingComponentImpl implements GridFavoriteSettingInjector {
    private final Provider<FavoriteGridPresenter> presenterProvider;
    private final Provider<IconPackManager.IconPack> iconPackProvider;
    private final Provider<AppSelectableAdapter> adapterProvider;

    private FavoriteSettingComponentImpl(ActivityModule activityModule, FavoriteModule module) {
      // The presenter factory below receives this cached provider, so module::grid runs at most
      // once for the component.
      Provider<FavoriteGrid> gridProvider = DoubleCheck.provider(module::grid);
      this.presenterProvider = DoubleCheck.provider(GridFavoriteSettingFactory.create(module, gridProvider));
      Provider preferences = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
      // The raw Provider needs the cast; the icon pack is read from the preferences only on first
      // use.
      this.iconPackProvider = DoubleCheck.provider(() -> module.iconPack((android.content.SharedPreferences) preferences.get()));
      // Pulls the cached icon pack, so the adapter and the view's default-app field hold the same
      // pack object.
      this.adapterProvider = DoubleCheck.provider(() -> module.adapter(iconPackProvider.get()));
    }

    @Override
    public void inject(GridFavoriteSettingView view) {
      // The order of these three calls does not matter for creation, since each provider builds
      // its own dependencies on demand.
      ViewPresenterBinder.injectPresenter(view, presenterProvider.get());
      ItemsActivityAccessors.setAdapter(view, adapterProvider.get());
      ItemsActivityAccessors.setDefaultApp(view, iconPackProvider.get());
    }
  }
}
