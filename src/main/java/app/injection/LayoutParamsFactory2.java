package app.injection;

import android.view.WindowManager;

import app.model.Batch;

/**
 * Supplies window layout params from a Float width and a Batch config.
 */
public final class LayoutParamsFactory2 implements o9.a_2 {
  private final ViewModule module;

  private final o9.a_2 widthProvider;

  private final o9.a_2 configProvider;

  public LayoutParamsFactory2(ViewModule module, o9.a_2 widthProvider,
      o9.a_2 configProvider) {
    this.module = module;
    this.widthProvider = widthProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WindowManager.LayoutParams get() {
    // The width is unboxed to float, so a null from widthProvider throws NullPointerException.
    // Note the order here is width then config, the reverse of ViewFactory2.
    return provideLayoutParams(module, (Float) widthProvider.get(), (Batch) configProvider.get());
  }

  public static LayoutParamsFactory2 create(ViewModule module, o9.a_2 widthProvider,
      o9.a_2 configProvider) {
    return new LayoutParamsFactory2(module, widthProvider, configProvider);
  }

  public static WindowManager.LayoutParams provideLayoutParams(ViewModule instance, float width, Batch config) {
    return f8.b_2.c(instance.createLayoutParams(width, config));
  }
}
