/*
 * Hands the injector the first stored Batch labelled "edge2", queried through NewServiceModule in
 * the Realm its provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import app.model.Batch;
import dagger.internal.Factory;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.edge2() on every get.
 */
public final class NewServiceModule_Edge2Factory implements Factory<Batch> {
  private final NewServiceModule module;

  private final Provider<Realm> realmProvider;

  public NewServiceModule_Edge2Factory(NewServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Batch get() {
    // Passed on unchecked, so when no Batch carries the label the injector receives null.
    return module.edge2(realmProvider.get());
  }

  public static Factory<Batch> create(NewServiceModule module, Provider<Realm> realmProvider) {
    return new NewServiceModule_Edge2Factory(module, realmProvider);
  }
}
