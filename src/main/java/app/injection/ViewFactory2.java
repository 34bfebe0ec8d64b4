package app.injection;

import android.view.View;

import app.model.Batch;

/**
 * Supplies a View built from a Batch config and a Float width.
 */
public final class ViewFactory2 implements o9.a_2 {
  private final ViewModule module;

  private final o9.a_2 configProvider;

  private final o9.a_2 floatProvider;

  public ViewFactory2(ViewModule module, o9.a_2 configProvider, o9.a_2 floatProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.floatProvider = floatProvider;
  }

  @Override
  public View get() {
    // Config comes first and width second here, unlike LayoutParamsFactory2. A null width throws
    // on unboxing.
    return provideView(module, (Batch) configProvider.get(), (Float) floatProvider.get());
  }

  public static ViewFactory2 create(ViewModule module, o9.a_2 configProvider,
      o9.a_2 floatProvider) {
    return new ViewFactory2(module, configProvider, floatProvider);
  }

  public static View provideView(ViewModule instance, Batch config, float width) {
    return f8.b_2.c(instance.createView(config, width));
  }
}
