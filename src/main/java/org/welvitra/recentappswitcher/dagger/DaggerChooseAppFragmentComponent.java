/*
 * Implements ChooseAppFragmentComponent: a Builder takes a ChooseAppFragmentModule and an
 * AppModule, build() insists both are set, and initialize wires the providers once when the
 * component is constructed. DoubleCheck wrapping means the presenter, the two SharedPreferences,
 * the IconPack and the adapter are each made at most once per component instance, on first use,
 * and reused afterwards. inject passes a fragment to a members injector fed by the presenter and
 * adapter providers.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager.IconPack;
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppFragmentView;
import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppFragmentView_MembersInjector;
import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppPresenter;

public final class DaggerChooseAppFragmentComponent implements ChooseAppFragmentComponent {
  private Provider<ChooseAppPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseAppFragmentView> chooseAppFragmentViewMembersInjector;

  private DaggerChooseAppFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are captured by reference when dependents are built, so the SharedPreferences
   * providers must exist before iconPackProvider and iconPackProvider before adapterProvider; any
   * other order would hand null to a factory.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseAppFragmentModule_PresenterFactory.create(builder.chooseAppFragmentModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // The arguments are positional: sharedPreferenceProvider fills the factory's first
    // SharedPreferences slot and defaultSharedProvider its second.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    this.adapterProvider =
        DoubleCheck.provider(
            ChooseAppFragmentModule_AdapterFactory.create(
                builder.chooseAppFragmentModule, iconPackProvider));

    this.chooseAppFragmentViewMembersInjector =
        ChooseAppFragmentView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseAppFragmentView fragment) {
    // Two fragments injected by one component instance receive the same presenter and adapter,
    // since both providers are DoubleCheck-wrapped.
    chooseAppFragmentViewMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChooseAppFragmentModule chooseAppFragmentModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * A missing module throws IllegalStateException; for example, calling build() after only
     * chooseAppFragmentModule(...) reports "org.welvitra.recentappswitcher.dagger.app.AppModule
     * must be set".
     */
    public ChooseAppFragmentComponent build() {
      if (chooseAppFragmentModule == null) {
        throw new IllegalStateException(
            ChooseAppFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseAppFragmentComponent(this);
    }

    public Builder chooseAppFragmentModule(ChooseAppFragmentModule chooseAppFragmentModule) {
      // A null argument throws a NullPointerException immediately; a second call overwrites the
      // module set earlier.
      this.chooseAppFragmentModule = Preconditions.checkNotNull(chooseAppFragmentModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
