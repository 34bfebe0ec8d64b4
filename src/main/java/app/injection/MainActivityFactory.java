package app.injection;

import app.session.RealmSession;
import org.welvitra.recentappswitcher.main.MainPresenter;

/**
 * Builds a MainPresenter around the RealmSession that provider returns, asked again on every
 * get().
 */
public final class MainActivityFactory implements o9.a_2<MainPresenter> {
    private final MainModule module;
    private final o9.a_2<RealmSession> provider;

    public MainActivityFactory(MainModule module, o9.a_2<RealmSession> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MainActivityFactory create(MainModule module, o9.a_2<RealmSession> provider) {
        return new MainActivityFactory(module, provider);
    }

    /**
     * The module's presenter passes through f8.b_2.c before it is returned.
     */
    public static MainPresenter provideMainActivity(MainModule module, RealmSession model) {
        return f8.b_2.c(module.provideRouter(model));
    }

    @Override
    public MainPresenter get() {
        return provideMainActivity(module, provider.get());
    }
}
