/*
 * Supplies WindowManager.LayoutParams from AppModule.buildLayoutParams. It combines a float scale
 * and a Batch, both read from injected providers on every get(). Nothing is cached here.
 */
package app.injection;

import android.view.WindowManager;
import app.model.Batch;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutParamsFactory implements Provider<WindowManager.LayoutParams> {
  private final AppModule module;

  private final Provider<Float> scaleProvider;

  private final Provider<Batch> typeProvider;

  public LayoutParamsFactory(
      AppModule module, Provider<Float> scaleProvider, Provider<Batch> typeProvider) {
    this.module = module;
    this.scaleProvider = scaleProvider;
    this.typeProvider = typeProvider;
  }

  public static LayoutParamsFactory create(
      AppModule module, Provider<Float> scaleProvider, Provider<Batch> typeProvider) {
    return new LayoutParamsFactory(module, scaleProvider, typeProvider);
  }

  public static WindowManager.LayoutParams provideLayoutParams(
      AppModule instance, float scale, Batch type) {
    // A null result from buildLayoutParams raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildLayoutParams(scale, type));
  }

  @Override
  public WindowManager.LayoutParams get() {
    // The scale is read before the Batch. The Float is unboxed to float here, so a null from
    // scaleProvider throws NullPointerException.
    return provideLayoutParams(module, scaleProvider.get(), typeProvider.get());
  }
}
