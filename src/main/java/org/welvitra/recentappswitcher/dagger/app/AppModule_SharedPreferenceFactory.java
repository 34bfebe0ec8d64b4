/*
 * Supplies the app's own SharedPreferences file, which sharedPreference opens by name with
 * MODE_PRIVATE from the module's context.
 */
package org.welvitra.recentappswitcher.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppModule.sharedPreference() on every get.
 */
public final class AppModule_SharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_SharedPreferenceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // There is no caching here: each get repeats getSharedPreferences through the module. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.sharedPreference());
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_SharedPreferenceFactory(module);
  }
}
