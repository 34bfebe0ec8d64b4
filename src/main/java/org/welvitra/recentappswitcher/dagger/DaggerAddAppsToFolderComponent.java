/*
 * Builds the object graph for an AddAppToFolderView from an AddAppsToFolderModule and an
 * AppModule. Providers are created in dependency order: first the presenter, then the two
 * SharedPreferences, then the icon pack that reads them, then the adapter that uses the icon pack.
 * Each provider is a DoubleCheck cache, so repeated inject calls on one component get the same
 * presenter and adapter. A new component is needed for fresh instances.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.adapter.ItemsListWithCheckBoxAdapter;
import org.welvitra.recentappswitcher.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.folderSetting.addAppToFolder.AddAppToFolderView;
import org.welvitra.recentappswitcher.folderSetting.addAppToFolder.AddAppToFolderView_MembersInjector;

public final class DaggerAddAppsToFolderComponent implements AddAppsToFolderComponent {
  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private MembersInjector<AddAppToFolderView> addAppToFolderViewMembersInjector;

  private DaggerAddAppsToFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This depends on nothing else in the graph, so its place in the order is free.
    this.presenterProvider =
        DoubleCheck.provider(
            AddAppsToFolderModule_PresenterFactory.create(builder.addAppsToFolderModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // Both preference providers are read here, so they must already be assigned. Otherwise the
    // factory would receive null.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // The adapter factory is handed the cached icon pack provider. The icon pack and its
    // preferences are therefore built lazily, on the first adapter request.
    this.adapterProvider =
        DoubleCheck.provider(
            AddAppsToFolderModule_AdapterFactory.create(
                builder.addAppsToFolderModule, iconPackProvider));

    // Assigned last because it captures the presenter and adapter providers. inject then fills the
    // view's fields from those cached values.
    this.addAppToFolderViewMembersInjector =
        AddAppToFolderView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(AddAppToFolderView view) {
    addAppToFolderViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AddAppsToFolderModule addAppsToFolderModule;

    private AppModule appModule;

    private Builder() {}

    public AddAppsToFolderComponent build() {
      // build refuses to proceed until both modules are supplied and reports the first missing one
      // with IllegalStateException. The folder module is checked before the app module.
      if (addAppsToFolderModule == null) {
        throw new IllegalStateException(
            AddAppsToFolderModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAppsToFolderComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addAppsToFolderModule(AddAppsToFolderModule addAppsToFolderModule) {
      // Null is rejected here with NullPointerException, so the null checks in build only catch
      // setters that were never called.
      this.addAppsToFolderModule = Preconditions.checkNotNull(addAppsToFolderModule);
      return this;
    }
  }
}
