/*
 * Adapts QuickActionModule's provideModel to a Provider of QuickActionModel, calling the module on
 * every get.
 */
package app.injection;

import app.quickaction.QuickActionModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Provider<QuickActionModel> {
  private final QuickActionModule module;

  public ServiceFactory(QuickActionModule module) {
    this.module = module;
  }

  @Override
  public QuickActionModel get() {
    return provideService(module);
  }

  public static ServiceFactory create(QuickActionModule module) {
    return new ServiceFactory(module);
  }

  public static QuickActionModel provideService(QuickActionModule instance) {
    // A null model from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideModel());
  }
}
