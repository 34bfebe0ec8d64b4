/*
 * Supplies a Boolean that EdgeServiceModule.provideBoolean reads from the SharedPreferences
 * preferencesProvider returns. Both the preferences and the value are fetched again on every
 * get().
 */
package app.injection;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class BooleanPrefFactory implements Provider<Boolean> {
    private final EdgeServiceModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Keeps the provider rather than its value, so preferences are not obtained until get() is
     * called.
     */
    public BooleanPrefFactory(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static BooleanPrefFactory create(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        return new BooleanPrefFactory(module, preferencesProvider);
    }

    /**
     * Returned as is, not through Preconditions.checkNotNullFromProvides, and get() boxes it, so
     * the Boolean is never null.
     */
    public static boolean provideBoolean(EdgeServiceModule module, SharedPreferences preferences) {
        return module.provideBoolean(preferences);
    }

    /**
     * A preference change between calls can show up, because nothing is cached here.
     */
    @Override
    public Boolean get() {
        return provideBoolean(module, preferencesProvider.get());
    }
}
