/*
 * Hands the injector the FrameLayout that NewServiceModule builds on its context for the clock's
 * parent view.
 */
package org.welvitra.recentappswitcher.dagger;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NewServiceModule.clockParentsView() on every get.
 */
public final class NewServiceModule_ClockParentsViewFactory implements Factory<FrameLayout> {
  private final NewServiceModule module;

  public NewServiceModule_ClockParentsViewFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    // The module makes a new FrameLayout per call and this factory keeps none; the check throws if
    // null comes back.
    return Preconditions.checkNotNullFromProvides(module.clockParentsView());
  }

  public static Factory<FrameLayout> create(NewServiceModule module) {
    return new NewServiceModule_ClockParentsViewFactory(module);
  }
}
