/*
 * Supplies the WindowManager that the module's windowManager returns, needing no dependency beyond
 * the module.
 */
package org.welvitra.recentappswitcher.dagger;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NewServiceModule.windowManager() on every get.
 */
public final class NewServiceModule_WindowManagerFactory implements Factory<WindowManager> {
  private final NewServiceModule module;

  public NewServiceModule_WindowManagerFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public WindowManager get() {
    // The module is asked on every get. A null WindowManager throws NullPointerException here
    // rather than where it is first used.
    return Preconditions.checkNotNullFromProvides(module.windowManager());
  }

  public static Factory<WindowManager> create(NewServiceModule module) {
    return new NewServiceModule_WindowManagerFactory(module);
  }
}
