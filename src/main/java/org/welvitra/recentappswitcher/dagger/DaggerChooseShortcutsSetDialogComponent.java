/*
 * Provides the presenter and adapter for a ChooseShortcutsSetDialogView. The Builder accepts an
 * AppModule and a ChooseShortcutsSetDialogModule, and build() rejects a builder missing either
 * one. initialize() links providers so that each is built from ones assigned before it: presenter
 * from the shortcuts-set module, preferences from the AppModule, the icon pack from the two
 * preference providers, and the adapter from the shortcuts-set module plus the icon pack. inject()
 * delegates to a members injector reading from the presenter and adapter providers. Each provider
 * is memoized with DoubleCheck, so instances are shared across injections from one component.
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
import org.welvitra.recentappswitcher.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView;
import org.welvitra.recentappswitcher.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView_MembersInjector;

public final class DaggerChooseShortcutsSetDialogComponent
    implements ChooseShortcutsSetDialogComponent {
  /**
   * Created once per component instance and shared by each view this component injects.
   */
  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseShortcutsSetDialogView> chooseShortcutsSetDialogViewMembersInjector;

  /**
   * Only Builder.build() calls this, after both module fields are known to be non-null.
   */
  private DaggerChooseShortcutsSetDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseShortcutsSetDialogModule_PresenterFactory.create(
                builder.chooseShortcutsSetDialogModule));

    // Preference providers must be assigned before iconPackProvider, whose factory takes them as
    // arguments.
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Deferred: the icon pack is built on the first get() and cached afterwards.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // Receives iconPackProvider, so this assignment has to come after it.
    this.adapterProvider =
        DoubleCheck.provider(
            ChooseShortcutsSetDialogModule_AdapterFactory.create(
                builder.chooseShortcutsSetDialogModule, iconPackProvider));

    this.chooseShortcutsSetDialogViewMembersInjector =
        ChooseShortcutsSetDialogView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseShortcutsSetDialogView chooseShortcutsSetDialogView) {
    // Sets the view's presenter and adapter; two views injected from one component receive
    // identical objects.
    chooseShortcutsSetDialogViewMembersInjector.injectMembers(chooseShortcutsSetDialogView);
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseShortcutsSetDialogModule chooseShortcutsSetDialogModule;

    private Builder() {}

    public ChooseShortcutsSetDialogComponent build() {
      // Checked first, so if both modules are absent the message names
      // ChooseShortcutsSetDialogModule.
      if (chooseShortcutsSetDialogModule == null) {
        throw new IllegalStateException(
            ChooseShortcutsSetDialogModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseShortcutsSetDialogComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected right away with NullPointerException; build() then only catches an unset
      // module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseShortcutsSetDialogModule(
        ChooseShortcutsSetDialogModule chooseShortcutsSetDialogModule) {
      // Same immediate null check; the returned Builder allows chaining.
      this.chooseShortcutsSetDialogModule =
          Preconditions.checkNotNull(chooseShortcutsSetDialogModule);
      return this;
    }
  }
}
