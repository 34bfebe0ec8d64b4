/*
 * Wires the dependencies of a CircleFavoriteSettingView, which receives a presenter, a slots
 * adapter and an icon pack. A Builder takes an AppModule and a CircleFavoriteSettingModule, and
 * build() requires both. initialize() first creates a model provider, feeds it to the presenter
 * provider, then builds the preference providers, the icon pack from them, and the SlotsAdapter
 * from the module and the icon pack. inject() hands the view to a members injector given the
 * presenter, adapter and icon pack providers. Every provider is memoized with DoubleCheck, so the
 * view and the adapter are fed from the same cached icon pack provider.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.SlotsAdapter;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingModel;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingPresenter;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView_MembersInjector;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;

public final class DaggerCircleFavoriteSettingComponent implements CircleFavoriteSettingComponent {
  /**
   * Memoized, so the presenter built from it, and any other consumer in this component, sees one
   * model instance.
   */
  private Provider<CircleFavoriteSettingModel> modelProvider;

  private Provider<CircleFavoriteSettingPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<SlotsAdapter> adapterProvider;

  private MembersInjector<CircleFavoriteSettingView> circleFavoriteSettingViewMembersInjector;

  /**
   * Private; Builder.build() is the only entry and has already rejected a missing module.
   */
  private DaggerCircleFavoriteSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model comes first because presenterProvider below is constructed from it; reversing the
    // two would pass null to the presenter factory.
    this.modelProvider =
        DoubleCheck.provider(
            CircleFavoriteSettingModule_ModelFactory.create(builder.circleFavoriteSettingModule));

    this.presenterProvider =
        DoubleCheck.provider(
            CircleFavoriteSettingModule_PresenterFactory.create(
                builder.circleFavoriteSettingModule, modelProvider));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Depends on both preference providers assigned above; the icon pack is created lazily on the
    // first get().
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // Takes the memoized icon pack provider, so the adapter and the view injected below draw from
    // the same provider.
    this.adapterProvider =
        DoubleCheck.provider(
            CircleFavoriteSettingModule_AdapterFactory.create(
                builder.circleFavoriteSettingModule, iconPackProvider));

    // Three providers in the order presenter, adapter, icon pack, matching the parameters of the
    // injector's create().
    this.circleFavoriteSettingViewMembersInjector =
        CircleFavoriteSettingView_MembersInjector.create(
            presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void inject(CircleFavoriteSettingView circleFavoriteSettingView) {
    // Sets the view's presenter, adapter and icon pack; injecting another view from this component
    // reuses all three instances.
    circleFavoriteSettingViewMembersInjector.injectMembers(circleFavoriteSettingView);
  }

  public static final class Builder {
    private AppModule appModule;

    private CircleFavoriteSettingModule circleFavoriteSettingModule;

    private Builder() {}

    public CircleFavoriteSettingComponent build() {
      // Checked before AppModule, so with neither set the exception names
      // CircleFavoriteSettingModule.
      if (circleFavoriteSettingModule == null) {
        throw new IllegalStateException(
            CircleFavoriteSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleFavoriteSettingComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException on null immediately; build() only reports modules whose setter
      // was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder circleFavoriteSettingModule(
        CircleFavoriteSettingModule circleFavoriteSettingModule) {
      // Also null-checked at once, returning this so the setters can be chained before build().
      this.circleFavoriteSettingModule = Preconditions.checkNotNull(circleFavoriteSettingModule);
      return this;
    }
  }
}
