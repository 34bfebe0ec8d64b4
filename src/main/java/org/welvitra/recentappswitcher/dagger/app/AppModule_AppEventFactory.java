/*
 * Supplies the event relay that AppModule.appEvent takes from AppEventBus.asRelay; the module is
 * its only input.
 */
package org.welvitra.recentappswitcher.dagger.app;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.recentappswitcher.android.AppEvent;

/**
 * Supplies AppModule.appEvent(), the app's event relay, on every get.
 */
public final class AppModule_AppEventFactory implements Factory<PublishRelay<AppEvent>> {
  private final AppModule module;

  public AppModule_AppEventFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<AppEvent> get() {
    // Each get calls the module again, and so calls AppEventBus.asRelay again. A null relay throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.appEvent());
  }

  public static Factory<PublishRelay<AppEvent>> create(AppModule module) {
    return new AppModule_AppEventFactory(module);
  }
}
