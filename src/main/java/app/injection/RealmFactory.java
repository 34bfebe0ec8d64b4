package app.injection;

import io.realm.m0_2;
import io.realm.w0_2;
import javax.inject.Provider;

public final class RealmFactory implements Provider<w0_2> {
  private final AppModule module;

  private final Provider<m0_2> realmProvider;

  public RealmFactory(AppModule module, Provider<m0_2> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static RealmFactory create(AppModule module, Provider<m0_2> realmProvider) {
    return new RealmFactory(module, realmProvider);
  }

  /**
   * Unlike the other factories, the result is returned without a null check. A null from
   * buildRealm reaches the caller unchanged.
   */
  public static w0_2 provideRealm(AppModule instance, m0_2 realm) {
    return instance.buildRealm(realm);
  }

  @Override
  public w0_2 get() {
    return provideRealm(module, realmProvider.get());
  }
}
