package app.injection;

import app.session.RealmSession;

/**
 * Supplies a RealmSession. MainModule.provideModel makes a new one on each call, so every get()
 * returns a new session.
 */
public final class MainRouterFactory implements o9.a_2<RealmSession> {
    private final MainModule module;

    public MainRouterFactory(MainModule module) {
        this.module = module;
    }

    public static MainRouterFactory create(MainModule module) {
        return new MainRouterFactory(module);
    }

    /**
     * The module's session passes through f8.b_2.c before it is returned.
     */
    public static RealmSession provideMainRouter(MainModule module) {
        return f8.b_2.c(module.provideModel());
    }

    @Override
    public RealmSession get() {
        return provideMainRouter(module);
    }
}
