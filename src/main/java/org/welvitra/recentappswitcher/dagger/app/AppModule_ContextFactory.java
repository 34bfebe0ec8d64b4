/*
 * Supplies the Context that AppModule was constructed with, since context() returns that stored
 * value.
 */
package org.welvitra.recentappswitcher.dagger.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppModule.context() on every get.
 */
public final class AppModule_ContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Every get returns that same context. A null one throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.context());
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }
}
