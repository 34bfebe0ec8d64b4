/*
 * Hands out the window layout parameters that gridParams builds, with one call to the module per
 * get.
 */
package org.welvitra.recentappswitcher.dagger;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NewServiceModule.gridParams() on every get.
 */
public final class NewServiceModule_GridParamsFactory implements Factory<WindowManager.LayoutParams> {
  private final NewServiceModule module;

  public NewServiceModule_GridParamsFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public WindowManager.LayoutParams get() {
    // Nothing is cached, so each get yields whatever gridParams returns on that call. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.gridParams());
  }

  public static Factory<WindowManager.LayoutParams> create(NewServiceModule module) {
    return new NewServiceModule_GridParamsFactory(module);
  }
}
