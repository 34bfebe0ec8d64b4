/*
 * Supplies the SharedPreferences that defaultShared gets from
 * PreferenceManager.getDefaultSharedPreferences for the module's context.
 */
package org.welvitra.recentappswitcher.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppModule.defaultShared() on every get.
 */
public final class AppModule_DefaultSharedFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_DefaultSharedFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // The module is asked on each get, so the lookup runs every time. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.defaultShared());
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_DefaultSharedFactory(module);
  }
}
