/*
 * Supplies a MainPresenter built by MainModule.provideRouter from the RealmSession the provider
 * returns, repeating both steps on every get() and throwing if the presenter is null.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.session.RealmSession;
import org.welvitra.recentappswitcher.main.MainPresenter;

public final class MainActivityFactory implements Provider<MainPresenter> {
    private final MainModule module;
    private final Provider<RealmSession> provider;

    /**
     * The provider is stored and not called until get(), so no session exists before then.
     */
    public MainActivityFactory(MainModule module, Provider<RealmSession> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MainActivityFactory create(MainModule module, Provider<RealmSession> provider) {
        return new MainActivityFactory(module, provider);
    }

    /**
     * The module's presenter passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MainPresenter provideMainActivity(MainModule module, RealmSession model) {
        return Preconditions.checkNotNullFromProvides(module.provideRouter(model));
    }

    /**
     * Whether successive presenters share one RealmSession depends on how provider is scoped, not
     * on this class.
     */
    @Override
    public MainPresenter get() {
        return provideMainActivity(module, provider.get());
    }
}
