/*
 * Supplies a RealmSession from MainModule.provideModel, with no input beyond the module; each
 * get() returns a new session.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.session.RealmSession;

public final class MainRouterFactory implements Provider<RealmSession> {
    private final MainModule module;

    public MainRouterFactory(MainModule module) {
        this.module = module;
    }

    public static MainRouterFactory create(MainModule module) {
        return new MainRouterFactory(module);
    }

    /**
     * The module's session passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RealmSession provideMainRouter(MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideModel());
    }

    /**
     * Not scoped: two calls give two distinct sessions, so sharing one needs a caching wrapper
     * around this provider.
     */
    @Override
    public RealmSession get() {
        return provideMainRouter(module);
    }
}
