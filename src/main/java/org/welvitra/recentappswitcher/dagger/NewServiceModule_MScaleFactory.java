/*
 * Supplies the Float that mScale returns, asking the module again on every get and needing no
 * other dependency.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;

/**
 * Supplies NewServiceModule.mScale() on every get.
 */
public final class NewServiceModule_MScaleFactory implements Factory<Float> {
  private final NewServiceModule module;

  public NewServiceModule_MScaleFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public Float get() {
    // Returned as it is, with no null check.
    return module.mScale();
  }

  public static Factory<Float> create(NewServiceModule module) {
    return new NewServiceModule_MScaleFactory(module);
  }
}
