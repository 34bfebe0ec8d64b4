/*
 * Adapts CircleFavoriteModuleView.adapter to a javax.inject.Provider of the slot list's adapter.
 * Nothing is cached here, so each get() yields a new adapter.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.mvp.AppSelectableAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the slot list's adapter from CircleFavoriteModuleView.adapter, with the icon pack of the
 * preferences that preferencesProvider gives.
 */
public final class CircleFavoritePresenterProvider implements Provider<AppSelectableAdapter> {
  private final CircleFavoriteModuleView module;
  private final Provider<CombinedPreferences> preferencesProvider;

  public CircleFavoritePresenterProvider(CircleFavoriteModuleView module, Provider<CombinedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static CircleFavoritePresenterProvider create(CircleFavoriteModuleView module, Provider<CombinedPreferences> preferencesProvider) {
    return new CircleFavoritePresenterProvider(module, preferencesProvider);
  }

  @Override
  public AppSelectableAdapter get() {
    // Preferences are fetched first, so a failure in preferencesProvider stops the adapter from
    // being built; the icon pack passed on comes from preferences.iconPack on the module's own
    // view.
    return Preconditions.checkNotNullFromProvides(module.adapter(preferencesProvider.get()));
  }
}
