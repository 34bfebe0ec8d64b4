/*
 * Supplies an Integer that EdgeServiceModule.provideConfigInt reads from the SharedPreferences
 * preferencesProvider returns. The preferences and the value are fetched again on every get().
 */
package app.injection;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class ConfigIntFactory implements Provider<Integer> {
    private final EdgeServiceModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Keeps the provider rather than its value, so preferences are not obtained until get() is
     * called.
     */
    public ConfigIntFactory(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static ConfigIntFactory create(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        return new ConfigIntFactory(module, preferencesProvider);
    }

    /**
     * Returned as is, not through Preconditions.checkNotNullFromProvides, and get() boxes it, so
     * the Integer is never null.
     */
    public static int provideConfigInt(EdgeServiceModule module, SharedPreferences preferences) {
        return module.provideConfigInt(preferences);
    }

    /**
     * A preference change between calls can show up, because nothing is cached here.
     */
    @Override
    public Integer get() {
        return provideConfigInt(module, preferencesProvider.get());
    }
}
