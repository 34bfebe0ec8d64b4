/*
 * Supplies the AppsPresenter from ActivityModule.provideRepository. That method takes no
 * arguments, so get() only delegates, and it rejects a null result with NullPointerException.
 */
package app.injection;

import app.mvp.AppsPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider<AppsPresenter> {
  private final ActivityModule module;

  public RepositoryFactory(ActivityModule module) {
    this.module = module;
  }

  public static RepositoryFactory create(ActivityModule module) {
    return new RepositoryFactory(module);
  }

  public static AppsPresenter provideRepository(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository());
  }

  @Override
  public AppsPresenter get() {
    return provideRepository(module);
  }
}
