package app.injection;

import android.content.SharedPreferences;
import javax.inject.Provider;

/**
 * Supplies an Integer that EdgeServiceModule.provideIntPref reads from the SharedPreferences
 * preferencesProvider returns. The preferences and the value are fetched again on every get().
 */
public final class IntPrefFactory implements Provider<Integer> {
    private final EdgeServiceModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Keeps the provider rather than its value, so preferences are not obtained until get() is
     * called.
     */
    public IntPrefFactory(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static IntPrefFactory create(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        return new IntPrefFactory(module, preferencesProvider);
    }

    /**
     * Returned as is, not through Preconditions.checkNotNullFromProvides, and get() boxes it, so
     * the Integer is never null.
     */
    public static int provideInt(EdgeServiceModule module, SharedPreferences preferences) {
        return module.provideIntPref(preferences);
    }

    /**
     * A preference change between calls can show up, because nothing is cached here.
     */
    @Override
    public Integer get() {
        return provideInt(module, preferencesProvider.get());
    }
}
