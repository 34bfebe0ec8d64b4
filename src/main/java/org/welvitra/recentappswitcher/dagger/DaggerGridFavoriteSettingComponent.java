/*
 * Assembles dependencies for a GridFavoriteSettingView: a model from the grid-favorite module, a
 * presenter over that model, and a SlotsAdapter built with an icon pack that the app module
 * derives from two shared preference providers. Every provider is wrapped so its first get()
 * creates the object and later calls return it, per component instance. The view receives the
 * presenter, the adapter and the same icon-pack provider the adapter was built with, so both see
 * one IconPack. build() requires both modules before initialize runs.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.SlotsAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingModel;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingPresenter;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView_MembersInjector;

public final class DaggerGridFavoriteSettingComponent implements GridFavoriteSettingComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<GridFavoriteSettingModel> modelProvider;

  private Provider<GridFavoriteSettingPresenter> presenterProvider;

  private Provider<SlotsAdapter> adapterProvider;

  private MembersInjector<GridFavoriteSettingView> gridFavoriteSettingViewMembersInjector;

  private DaggerGridFavoriteSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are created leaf first, because a factory stores the provider it receives, and
    // passing one not yet assigned would store null and fail only on first injection. So the model
    // precedes the presenter, both preference providers precede the icon pack, and the icon pack
    // precedes the adapter.
    this.modelProvider =
        DoubleCheck.provider(
            GridFavoriteSettingModule_ModelFactory.create(builder.gridFavoriteSettingModule));
    this.presenterProvider =
        DoubleCheck.provider(
            GridFavoriteSettingModule_PresenterFactory.create(
                builder.gridFavoriteSettingModule, modelProvider));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            GridFavoriteSettingModule_AdapterFactory.create(
                builder.gridFavoriteSettingModule, iconPackProvider));
    // Only this injector is used outside initialize. The preference providers are never handed to
    // it; they are reached only through the icon pack.
    this.gridFavoriteSettingViewMembersInjector =
        GridFavoriteSettingView_MembersInjector.create(
            presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void inject(GridFavoriteSettingView view) {
    // The first call creates the model, presenter, preferences, icon pack and adapter; later calls
    // on this component return the cached ones.
    gridFavoriteSettingViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private GridFavoriteSettingModule gridFavoriteSettingModule;

    private AppModule appModule;

    private Builder() {}

    public GridFavoriteSettingComponent build() {
      // Checked first, so with neither module set the message names GridFavoriteSettingModule.
      if (gridFavoriteSettingModule == null) {
        throw new IllegalStateException(
            GridFavoriteSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGridFavoriteSettingComponent(this);
    }

    public Builder gridFavoriteSettingModule(
        GridFavoriteSettingModule gridFavoriteSettingModule) {
      // checkNotNull throws on null here, so build() sees null only if this setter was skipped.
      this.gridFavoriteSettingModule = Preconditions.checkNotNull(gridFavoriteSettingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
