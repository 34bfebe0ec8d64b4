/*
 * Adapts CircleFavoriteModuleView.model to a javax.inject.Provider; since the module builds a new
 * circle per call and nothing here caches, callers wanting one shared circle must wrap this
 * provider, for example in DoubleCheck.
 */
package app.injection;

import app.circle.CircleFavoriteFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the circle that CircleFavoriteModuleView.model() makes, a new one on every get().
 */
public final class CircleFavoriteAdapterProvider implements Provider<CircleFavoriteFactory> {
  private final CircleFavoriteModuleView module;

  public CircleFavoriteAdapterProvider(CircleFavoriteModuleView module) {
    this.module = module;
  }

  public static CircleFavoriteAdapterProvider create(CircleFavoriteModuleView module) {
    return new CircleFavoriteAdapterProvider(module);
  }

  @Override
  public CircleFavoriteFactory get() {
    return Preconditions.checkNotNullFromProvides(module.model());
  }
}
