package app.di;

import android.content.Context;

import inject.InstanceProvider;
import provision.ProvisionChecks;

/**
 * Each get() asks the module again; the factory keeps no instance, so whether contexts repeat
 * depends on the module.
 */
public final class ProvideContextFactory implements InstanceProvider {

    private final ActivityModule module;

    public ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    public static Context provideContext(ActivityModule module) {
        // The module's value passes through checkProvided before the cast, on both the static and
        // get() paths.
        return (Context) ProvisionChecks.checkProvided(module.context());
    }

    public static ProvideContextFactory create(ActivityModule module) {
        return new ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
