/*
 * Supplies the String that launcherPackageName returns, taking no input other than the module.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NewServiceModule.launcherPackageName() on every get.
 */
public final class NewServiceModule_LauncherPackageNameFactory implements Factory<String> {
  private final NewServiceModule module;

  public NewServiceModule_LauncherPackageNameFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each get calls the module again. A null name becomes a NullPointerException here instead of
    // reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.launcherPackageName());
  }

  public static Factory<String> create(NewServiceModule module) {
    return new NewServiceModule_LauncherPackageNameFactory(module);
  }
}
