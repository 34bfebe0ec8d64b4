/*
 * Implements ChooseContactComponent: a Builder gathers a ChooseContactModule and an AppModule,
 * build() rejects a missing one, and initialize wires the providers once at construction. With
 * DoubleCheck around each binding, the presenter, both SharedPreferences, the IconPack and the
 * adapter are created at most once per component instance, on first request, and shared from then
 * on. inject gives a view to a members injector built from the presenter and adapter providers.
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
import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactFragmentView;
import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactFragmentView_MembersInjector;
import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactPresenter;

public final class DaggerChooseContactComponent implements ChooseContactComponent {
  private Provider<ChooseContactPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseContactFragmentView> chooseContactFragmentViewMembersInjector;

  private DaggerChooseContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is captured by reference when its dependents are created, so both
   * SharedPreferences providers are set before iconPackProvider, and iconPackProvider before
   * adapterProvider; swapping them would feed null into a factory.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseContactModule_PresenterFactory.create(builder.chooseContactModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Passed by position: sharedPreferenceProvider becomes the first SharedPreferences argument
    // and defaultSharedProvider the second.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    this.adapterProvider =
        DoubleCheck.provider(
            ChooseContactModule_AdapterFactory.create(builder.chooseContactModule, iconPackProvider));

    this.chooseContactFragmentViewMembersInjector =
        ChooseContactFragmentView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseContactFragmentView view) {
    // Every view injected through this component instance shares one presenter and one adapter,
    // because those providers are DoubleCheck-wrapped.
    chooseContactFragmentViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ChooseContactModule chooseContactModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever module is unset; for example, calling build()
     * with neither module set reports ChooseContactModule first, because it is checked first.
     */
    public ChooseContactComponent build() {
      if (chooseContactModule == null) {
        throw new IllegalStateException(
            ChooseContactModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseContactComponent(this);
    }

    public Builder chooseContactModule(ChooseContactModule chooseContactModule) {
      // A null argument throws a NullPointerException right away; a later call replaces the stored
      // module.
      this.chooseContactModule = Preconditions.checkNotNull(chooseContactModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
