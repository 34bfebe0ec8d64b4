/*
 * Builds the object graph for a FolderSettingView: a model from the folder module, a presenter on
 * that model, and an item adapter that needs an icon pack made by the app module from two shared
 * preference providers. Each provider is wrapped so its object is created on first use and then
 * reused for the life of this component. The same icon-pack provider goes to both the adapter
 * factory and the view injector, so the view and its adapter share one IconPack. build() demands
 * both modules, and inject writes the presenter, adapter and icon pack into the view.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.base.adapter.ItemsRealmAdapter;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_DefaultSharedFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_IconPackFactory;
import org.welvitra.recentappswitcher.dagger.app.AppModule_SharedPreferenceFactory;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingModel;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingPresenter;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingView;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingView_MembersInjector;

public final class DaggerFolderSettingComponent implements FolderSettingComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<FolderSettingModel> modelProvider;

  private Provider<FolderSettingPresenter> presenterProvider;

  private Provider<ItemsRealmAdapter> adapterProvider;

  private MembersInjector<FolderSettingView> folderSettingViewMembersInjector;

  private DaggerFolderSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The model and presenter chain depends only on the folder module, so it comes first. The icon
    // pack needs both preference providers already assigned, and the adapter needs the icon pack,
    // because each factory keeps the provider reference it receives; reordering these would hand a
    // factory a null.
    this.modelProvider =
        DoubleCheck.provider(
            FolderSettingModule_ModelFactory.create(builder.folderSettingModule));
    this.presenterProvider =
        DoubleCheck.provider(
            FolderSettingModule_PresenterFactory.create(
                builder.folderSettingModule, modelProvider));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                builder.appModule, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            FolderSettingModule_AdapterFactory.create(
                builder.folderSettingModule, iconPackProvider));
    this.folderSettingViewMembersInjector =
        FolderSettingView_MembersInjector.create(
            presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void inject(FolderSettingView view) {
    // The first call triggers creation of the model, presenter, both preference objects, icon pack
    // and adapter; repeated calls reuse them.
    folderSettingViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private FolderSettingModule folderSettingModule;

    private AppModule appModule;

    private Builder() {}

    public FolderSettingComponent build() {
      // Checked before the app module, so when neither is set the message names
      // FolderSettingModule.
      if (folderSettingModule == null) {
        throw new IllegalStateException(
            FolderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFolderSettingComponent(this);
    }

    public Builder folderSettingModule(FolderSettingModule folderSettingModule) {
      // A null argument throws here immediately, so build() only sees null when this setter was
      // never called.
      this.folderSettingModule = Preconditions.checkNotNull(folderSettingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
