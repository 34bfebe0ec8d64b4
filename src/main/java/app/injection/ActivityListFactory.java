/*
 * Supplies an AppListAdapter2 by passing the preferences from argsProvider into
 * FolderModule.newAdapter. Each get() repeats both steps and keeps no instance of its own.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityListFactory implements Provider<AppListAdapter2> {
  private final FolderModule module;

  private final Provider<CombinedPreferences> argsProvider;

  public ActivityListFactory(
      FolderModule module, Provider<CombinedPreferences> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static AppListAdapter2 provideList(FolderModule instance, CombinedPreferences args) {
    // When newAdapter returns null, this throws NullPointerException instead of handing the null
    // to the component.
    return Preconditions.checkNotNullFromProvides(instance.newAdapter(args));
  }

  public static ActivityListFactory create(
      FolderModule module, Provider<CombinedPreferences> argsProvider) {
    return new ActivityListFactory(module, argsProvider);
  }

  @Override
  public AppListAdapter2 get() {
    return provideList(module, argsProvider.get());
  }
}
