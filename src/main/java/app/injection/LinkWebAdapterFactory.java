/*
 * Supplies an AppListAdapter2 by passing the CombinedPreferences from argsProvider to
 * LinkWebModule.provideListAdapter. Each get() fetches the preferences again and builds a new
 * adapter, because this class caches nothing.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LinkWebAdapterFactory implements Provider<AppListAdapter2> {
  private final LinkWebModule module;

  private final Provider<CombinedPreferences> argsProvider;

  public LinkWebAdapterFactory(
          LinkWebModule module, Provider<CombinedPreferences> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static AppListAdapter2 provideListAdapter(LinkWebModule instance, CombinedPreferences args) {
    // Throws NullPointerException if provideListAdapter returns null, instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideListAdapter(args));
  }

  public static LinkWebAdapterFactory create(
          LinkWebModule module, Provider<CombinedPreferences> argsProvider) {
    return new LinkWebAdapterFactory(module, argsProvider);
  }

  @Override
  public AppListAdapter2 get() {
    return provideListAdapter(module, argsProvider.get());
  }
}
