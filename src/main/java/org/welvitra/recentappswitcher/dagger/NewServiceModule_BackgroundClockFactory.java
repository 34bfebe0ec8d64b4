/*
 * Hands NewServiceModule's clock background colour to the injector as a boxed Integer, fetching
 * the preferences from its provider on each get.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.backgroundClock() on every get.
 */
public final class NewServiceModule_BackgroundClockFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_BackgroundClockFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // Nothing is cached, so a changed "background_clock" value shows on the next get; when unset,
    // the module falls back to AppConstants.colorWhite.
    return module.backgroundClock(sharedProvider.get());
  }

  public static Factory<Integer> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_BackgroundClockFactory(module, sharedProvider);
  }
}
