/*
 * Adapts ViewModule's createView to a Provider. It resolves a Batch and a width from two other
 * providers on every get.
 */
package app.injection;

import android.view.View;

import app.model.Batch;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ViewFactory2 implements Provider {
  private final ViewModule module;

  private final Provider configProvider;

  private final Provider floatProvider;

  public ViewFactory2(ViewModule module, Provider configProvider, Provider floatProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.floatProvider = floatProvider;
  }

  @Override
  public View get() {
    // The raw providers require casts. The Float is unboxed into the float parameter, so a null
    // value throws. The order here is config, then width, which differs from LayoutParamsFactory2.
    return provideView(module, (Batch) configProvider.get(), (Float) floatProvider.get());
  }

  public static ViewFactory2 create(ViewModule module, Provider configProvider,
      Provider floatProvider) {
    return new ViewFactory2(module, configProvider, floatProvider);
  }

  public static View provideView(ViewModule instance, Batch config, float width) {
    return Preconditions.checkNotNullFromProvides(instance.createView(config, width));
  }
}
