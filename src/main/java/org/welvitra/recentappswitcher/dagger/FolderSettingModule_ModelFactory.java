/*
 * Wraps FolderSettingModule.model behind the Factory interface, so each get call asks the module
 * for a FolderSettingModel.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.folderSetting.FolderSettingModel;

public final class FolderSettingModule_ModelFactory implements Factory<FolderSettingModel> {
  private final FolderSettingModule module;

  public FolderSettingModule_ModelFactory(FolderSettingModule module) {
    this.module = module;
  }

  @Override
  public FolderSettingModel get() {
    // Preconditions.checkNotNull rejects a null result from model and throws with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.model(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FolderSettingModel> create(FolderSettingModule module) {
    return new FolderSettingModule_ModelFactory(module);
  }

  /** Proxies {@link FolderSettingModule#model()}. */
  public static FolderSettingModel proxyModel(FolderSettingModule instance) {
    return instance.model();
  }
}
