/*
 * Supplies the icon scale as a Float that iconScale works out from the SharedPreferences its
 * provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.iconScale() on every get.
 */
public final class NewServiceModule_IconScaleFactory implements Factory<Float> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_IconScaleFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Float get() {
    // There is no caching and no null check: each get reads the preferences provider and returns
    // the module's value as it is.
    return module.iconScale(sharedProvider.get());
  }

  public static Factory<Float> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_IconScaleFactory(module, sharedProvider);
  }
}
