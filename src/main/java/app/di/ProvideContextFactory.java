/*
 * Supplies the Context from ActivityModule.context() on every get(), without caching. The static
 * methods serve callers that need no factory instance.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Provider {

    private final ActivityModule module;

    public ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    public static Context provideContext(ActivityModule module) {
        // A null from the module causes a throw here rather than handing null to consumers.
        return (Context) Preconditions.checkNotNullFromProvides(module.context());
    }

    public static ProvideContextFactory create(ActivityModule module) {
        return new ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
