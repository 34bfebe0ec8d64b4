/*
 * Supplies the hold time as an Integer, which holdTime computes from the SharedPreferences its
 * provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.holdTime() on every get.
 */
public final class NewServiceModule_HoldTimeFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_HoldTimeFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // The preferences and the value are both fetched again on every call. The boxed result passes
    // through with no null check.
    return module.holdTime(sharedProvider.get());
  }

  public static Factory<Integer> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_HoldTimeFactory(module, sharedProvider);
  }
}
