/*
 * Hands the injector a trigger-strip window from NewServiceModule.edge3Para, built from the screen
 * density and the Batch its provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import android.view.WindowManager;

import app.model.Batch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.edge3Para() on every get.
 */
public final class NewServiceModule_Edge3ParaFactory implements Factory<WindowManager.LayoutParams> {
  private final NewServiceModule module;

  private final Provider<Float> mScaleProvider;

  private final Provider<Batch> edgeProvider;

  public NewServiceModule_Edge3ParaFactory(NewServiceModule module, Provider<Float> mScaleProvider, Provider<Batch> edgeProvider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
    this.edgeProvider = edgeProvider;
  }

  @Override
  public WindowManager.LayoutParams get() {
    // Thickness is the Batch's sensitivity, or AppConstants.DEFAULT_EDGE_SIZE when that is not
    // positive or the Batch is null, times the density and rounded; a side strip is that wide, a
    // bottom strip that tall.
    return Preconditions.checkNotNullFromProvides(module.edge3Para(mScaleProvider.get(), edgeProvider.get()));
  }

  public static Factory<WindowManager.LayoutParams> create(NewServiceModule module, Provider<Float> mScaleProvider, Provider<Batch> edgeProvider) {
    return new NewServiceModule_Edge3ParaFactory(module, mScaleProvider, edgeProvider);
  }
}
