/*
 * Adapts CircleFavoriteListModule's createPresenter to a Provider, calling the module again on
 * every get.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.mvp.AppsPresenter;

public final class BasePresenterFactory implements Provider {
  private final CircleFavoriteListModule module;

  public BasePresenterFactory(CircleFavoriteListModule module) {
    this.module = module;
  }

  @Override
  public AppsPresenter get() {
    return providePresenter(module);
  }

  public static BasePresenterFactory create(CircleFavoriteListModule module) {
    return new BasePresenterFactory(module);
  }

  public static AppsPresenter providePresenter(CircleFavoriteListModule instance) {
    // A null result from the module is turned into an immediate NullPointerException here, instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }
}
