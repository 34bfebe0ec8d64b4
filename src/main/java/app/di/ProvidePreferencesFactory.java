/*
 * Supplies the main SharedPreferences by calling ActivityModule.preferences() on each get(), with
 * no caching. The static create and provide helpers need no factory instance.
 */
package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvidePreferencesFactory implements Provider {

    private final ActivityModule module;

    public ProvidePreferencesFactory(ActivityModule module) {
        this.module = module;
    }

    public static ProvidePreferencesFactory create(ActivityModule module) {
        return new ProvidePreferencesFactory(module);
    }

    public static SharedPreferences providePreferences(ActivityModule module) {
        // checkNotNullFromProvides turns a null from the module into a thrown exception.
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(module.preferences());
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module);
    }
}
