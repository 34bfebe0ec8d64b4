/*
 * Supplies a Float that EdgeServiceModule.provideFloatPref reads from the SharedPreferences
 * preferencesProvider returns. The preferences and the value are fetched again on every get().
 */
package app.injection;

import android.content.SharedPreferences;
import javax.inject.Provider;

public final class FloatPrefFactory implements Provider<Float> {
    private final EdgeServiceModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Keeps the provider rather than its value, so preferences are not obtained until get() is
     * called.
     */
    public FloatPrefFactory(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static FloatPrefFactory create(EdgeServiceModule module, Provider<SharedPreferences> preferencesProvider) {
        return new FloatPrefFactory(module, preferencesProvider);
    }

    /**
     * Returned as is, not through Preconditions.checkNotNullFromProvides, and get() boxes it, so
     * the Float is never null.
     */
    public static float provideFloat(EdgeServiceModule module, SharedPreferences preferences) {
        return module.provideFloatPref(preferences);
    }

    /**
     * A preference change between calls can show up, because nothing is cached here.
     */
    @Override
    public Float get() {
        return provideFloat(module, preferencesProvider.get());
    }
}
