/*
 * Supplies a FolderBasePresenter from FolderModule.newPresenter. Each get() delegates again
 * because nothing is cached here.
 */
package app.injection;

import app.folder2.FolderBasePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentSettingModelFactory implements Provider<FolderBasePresenter> {
  private final FolderModule module;

  public RecentSettingModelFactory(FolderModule module) {
    this.module = module;
  }

  public static RecentSettingModelFactory create(FolderModule module) {
    return new RecentSettingModelFactory(module);
  }

  public static FolderBasePresenter provideModel(FolderModule instance) {
    // A null presenter from newPresenter raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.newPresenter());
  }

  @Override
  public FolderBasePresenter get() {
    return provideModel(module);
  }
}
