/*
 * Assembles the dependencies of a ChooseActionExpansionEdge. A Builder collects an AppModule and a
 * ChooseActionExansionModule, and build() checks that both are present. The constructor then wires
 * a chain of providers from them: the two shared-preference providers feed the icon pack provider,
 * which feeds the adapter provider, while the presenter comes straight from the action module.
 * inject() hands an edge to a members injector that fills in its presenter and adapter from those
 * providers. Each provider is wrapped by DoubleCheck, so one component instance gives out the same
 * presenter, adapter and icon pack every time.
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
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionExpansionEdge;
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionExpansionEdge_MembersInjector;

public final class DaggerChooseActionExpansionComponent implements ChooseActionExpansionComponent {
  /**
   * Memoized per component, so every edge injected through one component instance shares this
   * presenter.
   */
  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private MembersInjector<ChooseActionExpansionEdge> chooseActionExpansionEdgeMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module.
   */
  private DaggerChooseActionExpansionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each provider below is passed fields assigned above it, so moving a line
    // under one of its consumers would hand that factory a null provider.
    this.presenterProvider =
        DoubleCheck.provider(
            ChooseActionExansionModule_PresenterFactory.create(builder.chooseActionExansionModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Needs both preference providers assigned just above; DoubleCheck defers the real work to the
    // first get() call.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    this.adapterProvider =
        DoubleCheck.provider(
            ChooseActionExansionModule_AdapterFactory.create(
                builder.chooseActionExansionModule, iconPackProvider));

    this.chooseActionExpansionEdgeMembersInjector =
        ChooseActionExpansionEdge_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(ChooseActionExpansionEdge chooseActionExpansionEdge) {
    // Fills the edge's presenter and adapter; a second edge injected by this component receives
    // the very same two objects.
    chooseActionExpansionEdgeMembersInjector.injectMembers(chooseActionExpansionEdge);
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseActionExansionModule chooseActionExansionModule;

    private Builder() {}

    public ChooseActionExpansionComponent build() {
      // The action module is checked first, so when both modules are missing the exception names
      // ChooseActionExansionModule, not AppModule.
      if (chooseActionExansionModule == null) {
        throw new IllegalStateException(
            ChooseActionExansionModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseActionExpansionComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so build() only sees a
      // null module when this setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseActionExansionModule(
        ChooseActionExansionModule chooseActionExansionModule) {
      this.chooseActionExansionModule = Preconditions.checkNotNull(chooseActionExansionModule);
      return this;
    }
  }
}
