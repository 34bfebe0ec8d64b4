package app.di;

import android.content.SharedPreferences;

import inject.InstanceProvider;
import provision.ProvisionChecks;

/**
 * Wraps module.preferences(). ProvideAltPreferencesFactory wraps altPreferences(), so keep the two
 * apart when binding, since both yield SharedPreferences.
 */
public final class ProvidePreferencesFactory implements InstanceProvider {

    private final ActivityModule module;

    public ProvidePreferencesFactory(ActivityModule module) {
        this.module = module;
    }

    public static ProvidePreferencesFactory create(ActivityModule module) {
        return new ProvidePreferencesFactory(module);
    }

    public static SharedPreferences providePreferences(ActivityModule module) {
        // Goes through checkProvided before the cast, as the other single-value factories do.
        return (SharedPreferences) ProvisionChecks.checkProvided(module.preferences());
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module);
    }
}
