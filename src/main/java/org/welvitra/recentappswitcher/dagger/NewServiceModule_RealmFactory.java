/*
 * Supplies the Realm instance that the module's realm method returns, calling it on every get with
 * no caching here.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

/**
 * Supplies NewServiceModule.realm() on every get.
 */
public final class NewServiceModule_RealmFactory implements Factory<Realm> {
  private final NewServiceModule module;

  public NewServiceModule_RealmFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    // A null Realm throws NullPointerException at this point rather than later, when a query first
    // uses it.
    return Preconditions.checkNotNullFromProvides(module.realm());
  }

  public static Factory<Realm> create(NewServiceModule module) {
    return new NewServiceModule_RealmFactory(module);
  }
}
