/*
 * Hands the injector a trigger-strip view from NewServiceModule.edge2View, with id 22 and the
 * guide colour from the preferences.
 */
package org.welvitra.recentappswitcher.dagger;

import android.view.View;

import app.model.Batch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.edge2View() on every get.
 */
public final class NewServiceModule_Edge2ViewFactory implements Factory<View> {
  private final NewServiceModule module;

  private final Provider<Batch> edgeProvider;

  private final Provider<Float> mScaleProvider;

  private final Provider<Integer> guideColorProvider;

  public NewServiceModule_Edge2ViewFactory(NewServiceModule module, Provider<Batch> edgeProvider, Provider<Float> mScaleProvider, Provider<Integer> guideColorProvider) {
    this.module = module;
    this.edgeProvider = edgeProvider;
    this.mScaleProvider = mScaleProvider;
    this.guideColorProvider = guideColorProvider;
  }

  @Override
  public View get() {
    // Three providers are read in the order edge2View takes them; the colour is the stored
    // "color_border_edge_key" value, green when unset, and it is painted only when the Batch is
    // non-null with its guide on, otherwise the view has no background set.
    return Preconditions.checkNotNullFromProvides(module.edge2View(edgeProvider.get(), mScaleProvider.get(), guideColorProvider.get()));
  }

  public static Factory<View> create(NewServiceModule module, Provider<Batch> edgeProvider, Provider<Float> mScaleProvider, Provider<Integer> guideColorProvider) {
    return new NewServiceModule_Edge2ViewFactory(module, edgeProvider, mScaleProvider, guideColorProvider);
  }
}
