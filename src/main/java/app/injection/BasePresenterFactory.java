package app.injection;

import app.mvp.AppsPresenter;

/**
 * Supplies the AppsPresenter made by CircleFavoriteListModule.createPresenter().
 */
public final class BasePresenterFactory implements o9.a_2 {
  private final CircleFavoriteListModule module;

  public BasePresenterFactory(CircleFavoriteListModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again. No instance is held here.
   */
  @Override
  public AppsPresenter get() {
    return providePresenter(module);
  }

  public static BasePresenterFactory create(CircleFavoriteListModule module) {
    return new BasePresenterFactory(module);
  }

  public static AppsPresenter providePresenter(CircleFavoriteListModule instance) {
    return f8.b_2.c(instance.createPresenter());
  }
}
