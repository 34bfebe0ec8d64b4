/*
 * Exposes QuickActionModule's provideAdapter as a Provider. The CombinedPreferences argument is
 * pulled from argsProvider on each get, and the module then builds an adapter from it.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.mvp.AppSelectableAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AppSelectableAdapter that QuickActionModule builds with the icon pack of the
 * preferences.
 */
public final class ControllerFactory implements Provider<AppSelectableAdapter> {
  private final QuickActionModule module;
  private final Provider<CombinedPreferences> argsProvider;

  public ControllerFactory(QuickActionModule module, Provider<CombinedPreferences> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public AppSelectableAdapter get() {
    // argsProvider is resolved on every call. Whether each adapter sees the same preferences
    // object therefore depends on how that provider is scoped.
    return provideController(module, argsProvider.get());
  }

  public static ControllerFactory create(QuickActionModule module, Provider<CombinedPreferences> argsProvider) {
    return new ControllerFactory(module, argsProvider);
  }

  public static AppSelectableAdapter provideController(QuickActionModule instance, CombinedPreferences filter) {
    // If the module returns null, checkNotNullFromProvides throws rather than letting a null
    // adapter reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(filter));
  }
}
