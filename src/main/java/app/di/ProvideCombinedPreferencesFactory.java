/*
 * Builds a CombinedPreferences from two SharedPreferences pulled from the injected providers on
 * every get(). It then hands them, in that order, to ActivityModule.combinedPreferences. Nothing
 * is cached, so each call queries both providers again.
 */
package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;
import app.ids.CombinedPreferences;

public final class ProvideCombinedPreferencesFactory implements Provider {

    private final ActivityModule module;

    private final Provider firstProvider;

    private final Provider secondProvider;

    public ProvideCombinedPreferencesFactory(ActivityModule module, Provider firstProvider, Provider secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCombinedPreferencesFactory create(ActivityModule module, Provider firstProvider, Provider secondProvider) {
        return new ProvideCombinedPreferencesFactory(module, firstProvider, secondProvider);
    }

    /**
     * Unlike the single-value factories here, this result has no null check, so the module's
     * return value reaches the caller as is.
     */
    public static CombinedPreferences provideCombinedPreferences(ActivityModule module, SharedPreferences firstPreferences, SharedPreferences secondPreferences) {
        return module.combinedPreferences(firstPreferences, secondPreferences);
    }

    @Override
    public CombinedPreferences get() {
        // firstProvider is read before secondProvider. If a provider yields something other than
        // SharedPreferences, the cast throws ClassCastException.
        return provideCombinedPreferences(module, (SharedPreferences) firstProvider.get(), (SharedPreferences) secondProvider.get());
    }
}
