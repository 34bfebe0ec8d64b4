/*
 * Supplies WindowManager.LayoutParams from AppModule.buildWindowLayoutParams. That method needs no
 * other input, so each get() just delegates.
 */
package app.injection;

import android.view.WindowManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WindowLayoutFactory implements Provider<WindowManager.LayoutParams> {
  private final AppModule module;

  public WindowLayoutFactory(AppModule module) {
    this.module = module;
  }

  public static WindowLayoutFactory create(AppModule module) {
    return new WindowLayoutFactory(module);
  }

  public static WindowManager.LayoutParams provideWindowLayoutParams(AppModule instance) {
    // A null result from buildWindowLayoutParams raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildWindowLayoutParams());
  }

  @Override
  public WindowManager.LayoutParams get() {
    return provideWindowLayoutParams(module);
  }
}
