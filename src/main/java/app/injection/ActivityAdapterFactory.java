/*
 * Supplies a RealmAppAdapter by passing the CombinedPreferences from argsProvider into
 * ActivityModule.provideAdapter. It caches nothing, so each get() asks argsProvider again and
 * builds a new adapter unless a caller wraps this provider in a caching one such as DoubleCheck.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmAppAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityAdapterFactory implements Provider<RealmAppAdapter> {
  private final ActivityModule module;

  private final Provider<CombinedPreferences> argsProvider;

  public ActivityAdapterFactory(
      ActivityModule module, Provider<CombinedPreferences> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static RealmAppAdapter provideAdapter(ActivityModule instance, CombinedPreferences args) {
    // Throws NullPointerException if provideAdapter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(args));
  }

  public static ActivityAdapterFactory create(
      ActivityModule module, Provider<CombinedPreferences> argsProvider) {
    return new ActivityAdapterFactory(module, argsProvider);
  }

  @Override
  public RealmAppAdapter get() {
    return provideAdapter(module, argsProvider.get());
  }
}
