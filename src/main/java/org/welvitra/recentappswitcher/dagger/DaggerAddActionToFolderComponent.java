/*
 * Wires an AddActionToFolderView. The Builder collects two modules, the constructor turns them
 * into a chain of providers, and inject passes the presenter and adapter to the view through a
 * members injector. Every provider is wrapped in DoubleCheck, so one component creates each object
 * at most once and reuses it, even across several inject calls. The icon pack is built from two
 * SharedPreferences providers and then feeds the adapter.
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
import org.welvitra.recentappswitcher.folderSetting.addActionToFolder.AddActionToFolderView;
import org.welvitra.recentappswitcher.folderSetting.addActionToFolder.AddActionToFolderView_MembersInjector;

public final class DaggerAddActionToFolderComponent implements AddActionToFolderComponent {
  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private MembersInjector<AddActionToFolderView> addActionToFolderViewMembersInjector;

  private DaggerAddActionToFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter factory needs only the folder module, so it does not depend on the app-wide
    // providers set up below.
    this.presenterProvider =
        DoubleCheck.provider(
            AddActionToFolderModule_PresenterFactory.create(builder.addActionToFolderModule));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));

    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));

    // This must come after both SharedPreferences providers are assigned. Moving it earlier would
    // pass null fields to the factory.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));

    // Takes the cached icon pack provider, so the first adapter request also builds the icon pack
    // and both preferences, each once.
    this.adapterProvider =
        DoubleCheck.provider(
            AddActionToFolderModule_AdapterFactory.create(
                builder.addActionToFolderModule, iconPackProvider));

    // This comes last because it captures the presenter and adapter providers, which must already
    // be assigned.
    this.addActionToFolderViewMembersInjector =
        AddActionToFolderView_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(AddActionToFolderView view) {
    addActionToFolderViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AddActionToFolderModule addActionToFolderModule;

    private AppModule appModule;

    private Builder() {}

    public AddActionToFolderComponent build() {
      // Both modules are required. build throws IllegalStateException naming the missing one, and
      // the folder module is checked first.
      if (addActionToFolderModule == null) {
        throw new IllegalStateException(
            AddActionToFolderModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddActionToFolderComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException at once, so build can only find a module
      // unset, never explicitly set to null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addActionToFolderModule(AddActionToFolderModule addActionToFolderModule) {
      this.addActionToFolderModule = Preconditions.checkNotNull(addActionToFolderModule);
      return this;
    }
  }
}
