/*
 * Supplies an AppListAdapter2 by passing the preferences from argsProvider to
 * ListModule.provideListAdapter. Each get() repeats this and builds a new adapter.
 * DaggerMainComponent wraps this provider in DoubleCheck so that it builds only once there.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListAdapterFactory implements Provider<AppListAdapter2> {
  private final ListModule module;

  private final Provider<CombinedPreferences> argsProvider;

  public ListAdapterFactory(
      ListModule module, Provider<CombinedPreferences> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static AppListAdapter2 provideListAdapter(ListModule instance, CombinedPreferences args) {
    // Throws NullPointerException if provideListAdapter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideListAdapter(args));
  }

  public static ListAdapterFactory create(
      ListModule module, Provider<CombinedPreferences> argsProvider) {
    return new ListAdapterFactory(module, argsProvider);
  }

  @Override
  public AppListAdapter2 get() {
    return provideListAdapter(module, argsProvider.get());
  }
}
