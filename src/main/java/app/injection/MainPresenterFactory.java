/*
 * Supplies a FragmentRouter from MainModule.providePresenter, asking the module on every get() and
 * throwing if it returns null.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.session.FragmentRouter;

public final class MainPresenterFactory implements Provider<FragmentRouter> {
    private final MainModule module;

    public MainPresenterFactory(MainModule module) {
        this.module = module;
    }

    /**
     * The module's router passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FragmentRouter providePresenter(MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter());
    }

    public static MainPresenterFactory create(MainModule module) {
        return new MainPresenterFactory(module);
    }

    /**
     * Each call yields a new router over the view's fragment manager, since neither this class nor
     * the module keeps one.
     */
    @Override
    public FragmentRouter get() {
        return providePresenter(module);
    }
}
