/*
 * Supplies a Batch that AppModule.buildConfig builds from the Realm drawn from realmProvider on
 * every get(). The static provideConfig lets callers skip the provider object, and both paths
 * reject a null Batch with NullPointerException.
 */
package app.injection;

import app.model.Batch;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class ConfigFactory implements Provider<Batch> {
  private final AppModule module;

  private final Provider<Realm> realmProvider;

  public ConfigFactory(AppModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static ConfigFactory create(AppModule module, Provider<Realm> realmProvider) {
    return new ConfigFactory(module, realmProvider);
  }

  public static Batch provideConfig(AppModule instance, Realm realm) {
    return Preconditions.checkNotNullFromProvides(instance.buildConfig(realm));
  }

  @Override
  public Batch get() {
    return provideConfig(module, realmProvider.get());
  }
}
