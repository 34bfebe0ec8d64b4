/*
 * Supplies a Boolean flag that openFolderDelay derives from the SharedPreferences its provider
 * gives.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.openFolderDelay() on every get.
 */
public final class NewServiceModule_OpenFolderDelayFactory implements Factory<Boolean> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_OpenFolderDelayFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Boolean get() {
    // The preferences provider is queried on each get. The module's answer is returned boxed and
    // as it comes, with no null check and no caching.
    return module.openFolderDelay(sharedProvider.get());
  }

  public static Factory<Boolean> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_OpenFolderDelayFactory(module, sharedProvider);
  }
}
