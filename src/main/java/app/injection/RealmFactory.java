/*
 * Supplies a RealmList that AppModule.buildRealm derives from the Realm drawn from realmProvider
 * on every get().
 */
package app.injection;

import io.realm.Realm;
import io.realm.RealmList;
import javax.inject.Provider;

public final class RealmFactory implements Provider<RealmList> {
  private final AppModule module;

  private final Provider<Realm> realmProvider;

  public RealmFactory(AppModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static RealmFactory create(AppModule module, Provider<Realm> realmProvider) {
    return new RealmFactory(module, realmProvider);
  }

  public static RealmList provideRealm(AppModule instance, Realm realm) {
    // The result is returned as it is. No null check is applied, so whatever buildRealm returns,
    // null included, reaches the caller.
    return instance.buildRealm(realm);
  }

  @Override
  public RealmList get() {
    return provideRealm(module, realmProvider.get());
  }
}
