/*
 * Builds the dependencies for a ChooseActionDialogView: a BaseChooseItemPresenter and an
 * ItemsListAdapter. These are created from a ChooseActionDialogModule and an AppModule supplied
 * through the Builder. initialize wires providers in dependency order, each cached by DoubleCheck,
 * so one component yields one presenter and one adapter however many times inject runs. The
 * adapter depends on an icon pack, which in turn reads two SharedPreferences providers.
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
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionDialogView;
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionDialogView_MembersInjector;

public final class DaggerChooseActionDialogComponent implements ChooseActionDialogComponent {
  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseActionDialogView> chooseActionDialogViewMembersInjector;

  private DaggerChooseActionDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter comes from the dialog module alone, with no dependency on the preference or
    // icon pack providers.
    this.presenterProvider =
        DoubleCheck.provider(
            ChooseActionDialogModule_PresenterFactory.create(builder.chooseActionDialogModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // The icon pack consumes both preference providers and must follow them. Reversing the order
    // would give the factory null.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // This plain ItemsListAdapter gets the cached icon pack provider, so building it creates the
    // icon pack and preferences once for this component.
    this.adapterProvider =
        DoubleCheck.provider(
            ChooseActionDialogModule_AdapterFactory.create(
                builder.chooseActionDialogModule, iconPackProvider));

    // Created last because it captures the presenter and adapter providers assigned above.
    this.chooseActionDialogViewMembersInjector =
        ChooseActionDialogView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseActionDialogView view) {
    chooseActionDialogViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ChooseActionDialogModule chooseActionDialogModule;

    private AppModule appModule;

    private Builder() {}

    public ChooseActionDialogComponent build() {
      // Construction is refused with IllegalStateException until both modules are given, and the
      // dialog module is checked first.
      if (chooseActionDialogModule == null) {
        throw new IllegalStateException(
            ChooseActionDialogModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseActionDialogComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseActionDialogModule(ChooseActionDialogModule chooseActionDialogModule) {
      // A null argument throws NullPointerException immediately, before build is reached.
      this.chooseActionDialogModule = Preconditions.checkNotNull(chooseActionDialogModule);
      return this;
    }
  }
}
