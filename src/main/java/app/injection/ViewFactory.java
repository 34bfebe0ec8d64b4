/*
 * Supplies a View from AppModule.buildView. It takes a Batch, a float scale and an int flags
 * value, each pulled from its own provider on every get(). Nothing is cached here.
 */
package app.injection;

import android.view.View;
import app.model.Batch;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewFactory implements Provider<View> {
  private final AppModule module;

  private final Provider<Batch> typeProvider;

  private final Provider<Float> scaleProvider;

  private final Provider<Integer> flagsProvider;

  public ViewFactory(
      AppModule module,
      Provider<Batch> typeProvider,
      Provider<Float> scaleProvider,
      Provider<Integer> flagsProvider) {
    this.module = module;
    this.typeProvider = typeProvider;
    this.scaleProvider = scaleProvider;
    this.flagsProvider = flagsProvider;
  }

  public static ViewFactory create(
      AppModule module,
      Provider<Batch> typeProvider,
      Provider<Float> scaleProvider,
      Provider<Integer> flagsProvider) {
    return new ViewFactory(module, typeProvider, scaleProvider, flagsProvider);
  }

  public static View provideView(AppModule instance, Batch type, float scale, int flags) {
    // Throws NullPointerException if buildView returns null.
    return Preconditions.checkNotNullFromProvides(instance.buildView(type, scale, flags));
  }

  @Override
  public View get() {
    // The type is read first, then the scale, then the flags. The Float and the Integer are
    // unboxed, so a null from either provider throws NullPointerException.
    return provideView(module, typeProvider.get(), scaleProvider.get(), flagsProvider.get());
  }
}
