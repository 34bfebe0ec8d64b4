/*
 * Supplies an Integer that sizeIndicateText derives from the SharedPreferences its provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.sizeIndicateText() on every get.
 */
public final class NewServiceModule_SizeIndicateTextFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_SizeIndicateTextFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // Nothing is held between calls. Each get asks the provider again, calls the module and
    // returns its boxed answer with no null check.
    return module.sizeIndicateText(sharedProvider.get());
  }

  public static Factory<Integer> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_SizeIndicateTextFactory(module, sharedProvider);
  }
}
