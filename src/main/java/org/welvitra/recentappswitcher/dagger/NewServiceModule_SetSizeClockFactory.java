/*
 * Supplies an Integer that setSizeClock computes from the SharedPreferences its provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.setSizeClock() on every get.
 */
public final class NewServiceModule_SetSizeClockFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_SetSizeClockFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // Each get fetches the preferences again and calls the module once. The boxed value passes
    // through without the null check that the object-returning factories make.
    return module.setSizeClock(sharedProvider.get());
  }

  public static Factory<Integer> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_SetSizeClockFactory(module, sharedProvider);
  }
}
