/*
 * Supplies a ChooseContactDialogView with its presenter and list adapter. Construction goes
 * through a Builder that must receive both an AppModule and a ChooseContactDialogModule before
 * build() succeeds. initialize() creates providers in a fixed order: presenter from the contact
 * module, the two preference providers from the AppModule, the icon pack from those preferences,
 * and finally the adapter from the contact module and the icon pack. inject() delegates to a
 * members injector fed by the presenter and adapter providers. DoubleCheck wrapping means each
 * object is created at most once per component instance.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.BaseChooseItemPresenter;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactDialogView;
import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactDialogView_MembersInjector;

public final class DaggerChooseContactDialogComponent implements ChooseContactDialogComponent {
  /**
   * One presenter per component: every view injected here gets this same instance.
   */
  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseContactDialogView> chooseContactDialogViewMembersInjector;

  /**
   * Instances come only from Builder.build(), which has already checked that neither module is
   * missing.
   */
  private DaggerChooseContactDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseContactDialogModule_PresenterFactory.create(builder.chooseContactDialogModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // The icon pack factory is given the two preference providers assigned just above, so those
    // lines must stay before this one.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // Depends on iconPackProvider, which must already be set; nothing is built until the adapter's
    // first get().
    this.adapterProvider =
        DoubleCheck.provider(
            ChooseContactDialogModule_AdapterFactory.create(
                builder.chooseContactDialogModule, iconPackProvider));

    this.chooseContactDialogViewMembersInjector =
        ChooseContactDialogView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseContactDialogView chooseContactDialogView) {
    // Assigns the presenter and adapter fields of the view from the memoized providers, so repeat
    // injections reuse them.
    chooseContactDialogViewMembersInjector.injectMembers(chooseContactDialogView);
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseContactDialogModule chooseContactDialogModule;

    private Builder() {}

    public ChooseContactDialogComponent build() {
      // Contact module checked first; with both missing, the message names
      // ChooseContactDialogModule.
      if (chooseContactDialogModule == null) {
        throw new IllegalStateException(
            ChooseContactDialogModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseContactDialogComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException here rather than surfacing later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseContactDialogModule(ChooseContactDialogModule chooseContactDialogModule) {
      // Also null-checked immediately; returns this for chained calls.
      this.chooseContactDialogModule = Preconditions.checkNotNull(chooseContactDialogModule);
      return this;
    }
  }
}
