/*
 * Supplies the FolderBasePresenter from ListModule.provideModel. This provider needs no other
 * input, and each get() calls the module again.
 */
package app.injection;

import app.folder2.FolderBasePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListModelFactory implements Provider<FolderBasePresenter> {
  private final ListModule module;

  public ListModelFactory(ListModule module) {
    this.module = module;
  }

  public static ListModelFactory create(ListModule module) {
    return new ListModelFactory(module);
  }

  public static FolderBasePresenter provideModel(ListModule instance) {
    // A null model raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideModel());
  }

  @Override
  public FolderBasePresenter get() {
    return provideModel(module);
  }
}
