/*
 * Wires the presenter and item adapter that a ChooseAppDialogView needs. The Builder takes an
 * AppModule and a ChooseAppDialogModule; build() refuses to continue unless both are set, then the
 * constructor builds providers in dependency order. Preferences from the AppModule lead to an icon
 * pack, and the icon pack together with the dialog module yields the adapter. inject() passes the
 * view to a members injector that reads from the presenter and adapter providers. Every provider
 * is memoized with DoubleCheck, so repeated injections from one component share the same
 * instances.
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
import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppDialogView;
import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppDialogView_MembersInjector;

public final class DaggerChooseAppDialogComponent implements ChooseAppDialogComponent {
  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseAppDialogView> chooseAppDialogViewMembersInjector;

  /**
   * Reached only through the Builder, whose build() guarantees both module fields are non-null
   * before initialize reads them.
   */
  private DaggerChooseAppDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseAppDialogModule_PresenterFactory.create(builder.chooseAppDialogModule));

    // Both preference providers must exist before the icon pack provider below is created, because
    // that factory receives them as arguments.
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Lazy: the icon pack is made on the first get() and then cached for the life of this
    // component.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // Assigned after iconPackProvider on purpose; assigning it earlier would pass null into the
    // adapter factory.
    this.adapterProvider =
        DoubleCheck.provider(
            ChooseAppDialogModule_AdapterFactory.create(
                builder.chooseAppDialogModule, iconPackProvider));

    this.chooseAppDialogViewMembersInjector =
        ChooseAppDialogView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseAppDialogView chooseAppDialogView) {
    // Sets the view's presenter and adapter; injecting two views from one component gives both the
    // same presenter and adapter.
    chooseAppDialogViewMembersInjector.injectMembers(chooseAppDialogView);
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseAppDialogModule chooseAppDialogModule;

    private Builder() {}

    public ChooseAppDialogComponent build() {
      // Checked before AppModule, so a builder with neither module set fails naming
      // ChooseAppDialogModule.
      if (chooseAppDialogModule == null) {
        throw new IllegalStateException(
            ChooseAppDialogModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseAppDialogComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Fails fast with NullPointerException on null, so a missing module is reported by build()
      // only when the setter was skipped.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseAppDialogModule(ChooseAppDialogModule chooseAppDialogModule) {
      // Returns the same Builder so calls can be chained before build().
      this.chooseAppDialogModule = Preconditions.checkNotNull(chooseAppDialogModule);
      return this;
    }
  }
}
