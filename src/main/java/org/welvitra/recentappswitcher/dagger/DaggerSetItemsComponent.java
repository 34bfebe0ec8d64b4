/*
 * Builds the object graph for the items-setting screen from a SetItemsModule and an AppModule,
 * both of which build requires. initialize turns each module method into a provider cached by
 * DoubleCheck, so each value is made once per component, on first use. When inject is called, the
 * members injector hands the presenter, model, pager adapter and icon pack to a SetItemsView. The
 * view gets the very model instance the presenter was built with.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.setItems.SetItemsModel;
import org.welvitra.recentappswitcher.setItems.SetItemsPagerAdapter;
import org.welvitra.recentappswitcher.setItems.SetItemsPresenter;
import org.welvitra.recentappswitcher.setItems.SetItemsView;
import org.welvitra.recentappswitcher.setItems.SetItemsView_MembersInjector;

public final class DaggerSetItemsComponent implements SetItemsComponent {
  private Provider<SetItemsModel> modelProvider;

  private Provider<SetItemsPresenter> presenterProvider;

  private Provider<SetItemsPagerAdapter> adapterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private MembersInjector<SetItemsView> setItemsViewMembersInjector;

  private DaggerSetItemsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies. The model comes before the presenter, and both
   * SharedPreferences providers come before iconPackProvider; each factory captures the provider
   * fields as they stand at creation.
   */
  private void initialize(final Builder builder) {

    this.modelProvider = DoubleCheck.provider(SetItemsModule_ModelFactory.create(builder.setItemsModule));

    this.presenterProvider =
        DoubleCheck.provider(SetItemsModule_PresenterFactory.create(builder.setItemsModule, modelProvider));

    this.adapterProvider =
        DoubleCheck.provider(SetItemsModule_AdapterFactory.create(builder.setItemsModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // The same modelProvider is passed here as to the presenter factory. Because it is cached, the
    // view and the presenter share one SetItemsModel.
    this.setItemsViewMembersInjector =
        SetItemsView_MembersInjector.create(
            presenterProvider, modelProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void inject(SetItemsView view) {
    setItemsViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private SetItemsModule setItemsModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * A missing module fails here with an IllegalStateException naming its class, rather than
     * later during injection.
     */
    public SetItemsComponent build() {
      if (setItemsModule == null) {
        throw new IllegalStateException(SetItemsModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetItemsComponent(this);
    }

    public Builder setItemsModule(SetItemsModule setItemsModule) {
      // A null argument throws NullPointerException at once, so build only catches a setter that
      // was never called.
      this.setItemsModule = Preconditions.checkNotNull(setItemsModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
