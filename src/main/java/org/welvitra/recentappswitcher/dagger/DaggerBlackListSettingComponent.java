/*
 * Provides a BlackListSettingView with its presenter and checkbox list adapter. The Builder takes
 * a BlackListSettingModule and an AppModule. initialize chains cached providers, from the
 * preferences to the icon pack to the adapter, and inject copies the cached values into the view
 * through a members injector. DoubleCheck makes each object a single instance per component,
 * shared across repeated inject calls.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;
import org.welvitra.recentappswitcher.blackListSetting.BlackListSettingPresenter;
import org.welvitra.recentappswitcher.blackListSetting.BlackListSettingView;
import org.welvitra.recentappswitcher.blackListSetting.BlackListSettingView_MembersInjector;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;

public final class DaggerBlackListSettingComponent implements BlackListSettingComponent {
  private Provider<BlackListSettingPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private MembersInjector<BlackListSettingView> blackListSettingViewMembersInjector;

  private DaggerBlackListSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter is built only from the black list module and has no link to the app-wide
    // providers.
    this.presenterProvider =
        DoubleCheck.provider(
            BlackListSettingModule_PresenterFactory.create(builder.blackListSettingModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Uses both preference providers, so this step has to follow their assignment. Otherwise the
    // factory would hold null.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // The adapter is built with the cached icon pack provider. Its first request creates the icon
    // pack and both preferences once, and later requests reuse the stored adapter.
    this.adapterProvider =
        DoubleCheck.provider(
            BlackListSettingModule_AdapterFactory.create(
                builder.blackListSettingModule, iconPackProvider));

    // The injector stores the two provider references, so it is created only after both are
    // assigned.
    this.blackListSettingViewMembersInjector =
        BlackListSettingView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(BlackListSettingView view) {
    blackListSettingViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private BlackListSettingModule blackListSettingModule;

    private AppModule appModule;

    private Builder() {}

    public BlackListSettingComponent build() {
      // build throws IllegalStateException naming the first missing module, checking the black
      // list module before the app module.
      if (blackListSettingModule == null) {
        throw new IllegalStateException(
            BlackListSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackListSettingComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder blackListSettingModule(BlackListSettingModule blackListSettingModule) {
      // A null module throws NullPointerException here, so build's checks only catch setters that
      // were never called.
      this.blackListSettingModule = Preconditions.checkNotNull(blackListSettingModule);
      return this;
    }
  }
}
