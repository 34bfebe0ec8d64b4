/*
 * Hands the injector the first stored Batch labelled "edge3", queried through NewServiceModule in
 * the Realm its provider gives.
 */
package org.welvitra.recentappswitcher.dagger;

import app.model.Batch;
import dagger.internal.Factory;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies NewServiceModule.edge3() on every get.
 */
public final class NewServiceModule_Edge3Factory implements Factory<Batch> {
  private final NewServiceModule module;

  private final Provider<Realm> realmProvider;

  public NewServiceModule_Edge3Factory(NewServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Batch get() {
    // Not null-checked: Realm's findFirst yields null when nothing has that label, and that null
    // goes to whatever needs the Batch.
    return module.edge3(realmProvider.get());
  }

  public static Factory<Batch> create(NewServiceModule module, Provider<Realm> realmProvider) {
    return new NewServiceModule_Edge3Factory(module, realmProvider);
  }
}
