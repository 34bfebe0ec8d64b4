/*
 * Implements ChooseActionComponent: a Builder collects a ChooseActionModule and an AppModule,
 * build() checks that both are set, and the constructor wires every provider once in initialize.
 * Each binding is wrapped in DoubleCheck, so within one component instance the presenter, both
 * SharedPreferences, the IconPack and the adapter are each created at most once, on first request,
 * and then shared. inject hands a view to a members injector built from the presenter and adapter
 * providers.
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
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionFragmentView;
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionFragmentView_MembersInjector;
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionPresenter;

public final class DaggerChooseActionComponent implements ChooseActionComponent {
  private Provider<ChooseActionPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseActionFragmentView> chooseActionFragmentViewMembersInjector;

  private DaggerChooseActionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is captured by reference when its dependents are created, so both
   * SharedPreferences providers must be assigned before iconPackProvider, and iconPackProvider
   * before adapterProvider; reordering would pass null into the factories.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DoubleCheck.provider(
            ChooseActionModule_PresenterFactory.create(builder.chooseActionModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // The two SharedPreferences providers go in by position: sharedPreferenceProvider is the first
    // argument and defaultSharedProvider the second.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    this.adapterProvider =
        DoubleCheck.provider(
            ChooseActionModule_AdapterFactory.create(builder.chooseActionModule, iconPackProvider));

    this.chooseActionFragmentViewMembersInjector =
        ChooseActionFragmentView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseActionFragmentView view) {
    // Injecting two views through the same component gives both the same presenter and adapter
    // instances, because those providers are DoubleCheck-wrapped.
    chooseActionFragmentViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private ChooseActionModule chooseActionModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing module; for example, setting
     * only appModule throws "org.welvitra.recentappswitcher.dagger.ChooseActionModule must be
     * set".
     */
    public ChooseActionComponent build() {
      if (chooseActionModule == null) {
        throw new IllegalStateException(
            ChooseActionModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseActionComponent(this);
    }

    public Builder chooseActionModule(ChooseActionModule chooseActionModule) {
      // A null argument throws a NullPointerException at once; calling the setter again replaces
      // the earlier module.
      this.chooseActionModule = Preconditions.checkNotNull(chooseActionModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
