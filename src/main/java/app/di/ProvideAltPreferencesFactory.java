/*
 * Supplies the alternate SharedPreferences by calling ActivityModule.altPreferences() on every
 * get(), with no caching. The static create and provide methods work without a factory instance.
 */
package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideAltPreferencesFactory implements Provider {

    private final ActivityModule module;

    public ProvideAltPreferencesFactory(ActivityModule module) {
        this.module = module;
    }

    public static ProvideAltPreferencesFactory create(ActivityModule module) {
        return new ProvideAltPreferencesFactory(module);
    }

    public static SharedPreferences provideAltPreferences(ActivityModule module) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null.
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(module.altPreferences());
    }

    @Override
    public SharedPreferences get() {
        return provideAltPreferences(module);
    }
}
