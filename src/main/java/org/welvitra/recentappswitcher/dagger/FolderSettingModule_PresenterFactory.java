/*
 * Builds a FolderSettingPresenter on demand: each get call first takes a FolderSettingModel from
 * modelProvider, then hands it to FolderSettingModule.presenter. The provider passed in decides
 * how long the model lives, because this class neither caches nor shares it.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.folderSetting.FolderSettingModel;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingPresenter;

public final class FolderSettingModule_PresenterFactory implements Factory<FolderSettingPresenter> {
  private final FolderSettingModule module;

  private final Provider<FolderSettingModel> modelProvider;

  public FolderSettingModule_PresenterFactory(
      FolderSettingModule module, Provider<FolderSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FolderSettingPresenter get() {
    // The model is fetched before presenter runs. A null presenter makes checkNotNull throw with
    // the message below.
    return Preconditions.checkNotNull(
        module.presenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FolderSettingPresenter> create(
      FolderSettingModule module, Provider<FolderSettingModel> modelProvider) {
    return new FolderSettingModule_PresenterFactory(module, modelProvider);
  }

  /** Proxies {@link FolderSettingModule#presenter(FolderSettingModel)}. */
  public static FolderSettingPresenter proxyPresenter(
      FolderSettingModule instance, FolderSettingModel folderSettingModel) {
    return instance.presenter(folderSettingModel);
  }
}
