/*
 * Hands NewServiceModule's animation time to the injector as a boxed Integer, taking the
 * preferences from the given provider on each get.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.animationTime() on every get.
 */
public final class NewServiceModule_AnimationTimeFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_AnimationTimeFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // No value is kept here, so each get reads "animation_time" again; with the key unset the
    // module's default gives 250.
    return module.animationTime(sharedProvider.get());
  }

  public static Factory<Integer> create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_AnimationTimeFactory(module, sharedProvider);
  }
}
