/*
 * Adapts ViewHolderModule's createPresenter to a Provider of ReviewRequestPresenter, asking the
 * module again on each get.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.settings.ReviewRequestPresenter;

public final class ReviewPresenterFactory implements Provider {
  private final ViewHolderModule module;

  public ReviewPresenterFactory(ViewHolderModule module) {
    this.module = module;
  }

  @Override
  public ReviewRequestPresenter get() {
    return provideReviewPresenter(module);
  }

  public static ReviewPresenterFactory create(ViewHolderModule module) {
    return new ReviewPresenterFactory(module);
  }

  public static ReviewRequestPresenter provideReviewPresenter(ViewHolderModule instance) {
    // A null presenter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }
}
