package app.injection;

import app.session.FragmentRouter;

/**
 * Supplies the FragmentRouter. MainModule constructs a new one on every get().
 */
public final class MainPresenterFactory implements o9.a_2<FragmentRouter> {
    private final MainModule module;

    public MainPresenterFactory(MainModule module) {
        this.module = module;
    }

    /**
     * The module's router passes through f8.b_2.c before it is returned.
     */
    public static FragmentRouter providePresenter(MainModule module) {
        return f8.b_2.c(module.providePresenter());
    }

    public static MainPresenterFactory create(MainModule module) {
        return new MainPresenterFactory(module);
    }

    @Override
    public FragmentRouter get() {
        return providePresenter(module);
    }
}
