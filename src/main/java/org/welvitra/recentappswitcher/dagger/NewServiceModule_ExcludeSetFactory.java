/*
 * Turns the module's excludeSet method into an injectable source of a RealmList of StageItem, fed
 * by a Realm taken from a second provider.
 */
package org.welvitra.recentappswitcher.dagger;

import app.model.StageItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import io.realm.RealmList;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.excludeSet() on every get.
 */
public final class NewServiceModule_ExcludeSetFactory implements Factory<RealmList<StageItem>> {
  private final NewServiceModule module;

  private final Provider<Realm> realmProvider;

  public NewServiceModule_ExcludeSetFactory(NewServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public RealmList<StageItem> get() {
    // A Realm is asked for on each call, and nothing is cached here. If excludeSet returns null, a
    // NullPointerException is thrown rather than the null reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.excludeSet(realmProvider.get()));
  }

  public static Factory<RealmList<StageItem>> create(NewServiceModule module, Provider<Realm> realmProvider) {
    return new NewServiceModule_ExcludeSetFactory(module, realmProvider);
  }
}
