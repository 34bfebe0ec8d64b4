/*
 * Hands the injector the trigger-strip view for the first edge, made by NewServiceModule on its
 * context with id 11.
 */
package org.welvitra.recentappswitcher.dagger;

import android.view.View;

import app.model.Batch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.edge1View() on every get.
 */
public final class NewServiceModule_Edge1ViewFactory implements Factory<View> {
  private final NewServiceModule module;

  private final Provider<Batch> edgeProvider;

  private final Provider<Float> mScaleProvider;

  public NewServiceModule_Edge1ViewFactory(NewServiceModule module, Provider<Batch> edgeProvider, Provider<Float> mScaleProvider) {
    this.module = module;
    this.edgeProvider = edgeProvider;
    this.mScaleProvider = mScaleProvider;
  }

  @Override
  public View get() {
    // Unlike the second and third strips, this one takes its colour from the Batch itself, its
    // guide colour or transparent when the Batch is null; the colour shows only if that Batch has
    // its guide on.
    return Preconditions.checkNotNullFromProvides(module.edge1View(edgeProvider.get(), mScaleProvider.get()));
  }

  public static Factory<View> create(NewServiceModule module, Provider<Batch> edgeProvider, Provider<Float> mScaleProvider) {
    return new NewServiceModule_Edge1ViewFactory(module, edgeProvider, mScaleProvider);
  }
}
