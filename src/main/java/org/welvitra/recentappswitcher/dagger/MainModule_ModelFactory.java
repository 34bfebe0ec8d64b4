/*
 * Hands out MainModel objects through the Factory interface by asking MainModule.model on every
 * get call. proxyModel makes the same call for a given module instance.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.main.MainModel;

public final class MainModule_ModelFactory implements Factory<MainModel> {
  private final MainModule module;

  public MainModule_ModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainModel get() {
    // A null from model is turned into an exception with the message below.
    return Preconditions.checkNotNull(
        module.model(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainModel> create(MainModule module) {
    return new MainModule_ModelFactory(module);
  }

  /** Proxies {@link MainModule#model()}. */
  public static MainModel proxyModel(MainModule instance) {
    return instance.model();
  }
}
