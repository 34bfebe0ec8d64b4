/*
 * Hands the injector a trigger-strip window from NewServiceModule.edge2Para, sized and placed from
 * the screen density and the Batch its provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import android.view.WindowManager;

import app.model.Batch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.edge2Para() on every get.
 */
public final class NewServiceModule_Edge2ParaFactory implements Factory<WindowManager.LayoutParams> {
  private final NewServiceModule module;

  private final Provider<Float> mScaleProvider;

  private final Provider<Batch> edgeProvider;

  public NewServiceModule_Edge2ParaFactory(NewServiceModule module, Provider<Float> mScaleProvider, Provider<Batch> edgeProvider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
    this.edgeProvider = edgeProvider;
  }

  @Override
  public WindowManager.LayoutParams get() {
    // edge2Para hands straight to edgeParams; an offset of 10 on density 3.0 becomes 30 px, set as
    // x for a bottom edge and as y for a side one.
    return Preconditions.checkNotNullFromProvides(module.edge2Para(mScaleProvider.get(), edgeProvider.get()));
  }

  public static Factory<WindowManager.LayoutParams> create(NewServiceModule module, Provider<Float> mScaleProvider, Provider<Batch> edgeProvider) {
    return new NewServiceModule_Edge2ParaFactory(module, mScaleProvider, edgeProvider);
  }
}
