/*
 * Supplies a View from AppModule.buildQuickActionView. It takes a Batch, a float scale and an int
 * flags value, each read from its own provider on every get(). No instance is cached here.
 */
package app.injection;

import android.view.View;
import app.model.Batch;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuickActionViewFactory implements Provider<View> {
  private final AppModule module;

  private final Provider<Batch> typeProvider;

  private final Provider<Float> scaleProvider;

  private final Provider<Integer> flagsProvider;

  public QuickActionViewFactory(
          AppModule module,
          Provider<Batch> typeProvider,
          Provider<Float> scaleProvider,
          Provider<Integer> flagsProvider) {
    this.module = module;
    this.typeProvider = typeProvider;
    this.scaleProvider = scaleProvider;
    this.flagsProvider = flagsProvider;
  }

  public static QuickActionViewFactory create(
          AppModule module,
          Provider<Batch> typeProvider,
          Provider<Float> scaleProvider,
          Provider<Integer> flagsProvider) {
    return new QuickActionViewFactory(module, typeProvider, scaleProvider, flagsProvider);
  }

  public static View provideView(AppModule instance, Batch type, float scale, int flags) {
    // Throws NullPointerException if buildQuickActionView returns null.
    return Preconditions.checkNotNullFromProvides(instance.buildQuickActionView(type, scale, flags));
  }

  @Override
  public View get() {
    // The values are fetched in the order type, scale, flags. The Float and the Integer are
    // unboxed, so a null from either provider throws NullPointerException before the View is
    // built.
    return provideView(module, typeProvider.get(), scaleProvider.get(), flagsProvider.get());
  }
}
