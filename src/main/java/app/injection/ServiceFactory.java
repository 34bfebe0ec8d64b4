package app.injection;

import app.quickaction.QuickActionModel;

/**
 * Supplies the QuickActionModel from QuickActionModule.provideModel(), asking again on every
 * get().
 */
public final class ServiceFactory implements o9.a_2 {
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
    return f8.b_2.c(instance.provideModel());
  }
}
