/*
 * Adapts ViewModule's createLayoutParams to a Provider. It resolves a width and a Batch from two
 * other providers on every get.
 */
package app.injection;

import android.view.WindowManager;

import app.model.Batch;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LayoutParamsFactory2 implements Provider {
  private final ViewModule module;

  private final Provider widthProvider;

  private final Provider configProvider;

  public LayoutParamsFactory2(ViewModule module, Provider widthProvider,
      Provider configProvider) {
    this.module = module;
    this.widthProvider = widthProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WindowManager.LayoutParams get() {
    // The providers are raw, so their values are cast. The Float is unboxed into the float
    // parameter, so a null width throws a NullPointerException. The argument order here is width
    // first, then config, which is the reverse of ViewFactory2.
    return provideLayoutParams(module, (Float) widthProvider.get(), (Batch) configProvider.get());
  }

  public static LayoutParamsFactory2 create(ViewModule module, Provider widthProvider,
      Provider configProvider) {
    return new LayoutParamsFactory2(module, widthProvider, configProvider);
  }

  public static WindowManager.LayoutParams provideLayoutParams(ViewModule instance, float width, Batch config) {
    // A null result from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.createLayoutParams(width, config));
  }
}
