package app.injection;

import app.model.Batch;
import dagger.internal.Preconditions;
import io.realm.m0_2;
import javax.inject.Provider;

/**
 * Produces a Batch from AppModule.buildConfig using the value from realmProvider. A null from
 * buildConfig makes get() throw NullPointerException.
 */
public final class ConfigFactory implements Provider<Batch> {
  private final AppModule module;

  private final Provider<m0_2> realmProvider;

  public ConfigFactory(AppModule module, Provider<m0_2> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static ConfigFactory create(AppModule module, Provider<m0_2> realmProvider) {
    return new ConfigFactory(module, realmProvider);
  }

  public static Batch provideConfig(AppModule instance, m0_2 realm) {
    return Preconditions.checkNotNullFromProvides(instance.buildConfig(realm));
  }

  @Override
  public Batch get() {
    return provideConfig(module, realmProvider.get());
  }
}
