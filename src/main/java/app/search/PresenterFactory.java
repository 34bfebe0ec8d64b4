/*
 * Provider that builds a SearchPresenter from the injected ViewState provider and
 * PresenterModule.providePresenter. get and the static providePresenter share one path, and the
 * presenter passes a non-null check before it is returned.
 */
package app.search;

import dagger.internal.Preconditions;

import app.shareitems.ViewState;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {
    private final PresenterModule module;
    private final Provider provider;

    public PresenterFactory(PresenterModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SearchPresenter get() {
        // The wrapped provider must yield a ViewState, or this cast throws ClassCastException.
        return providePresenter(module, (ViewState) provider.get());
    }

    public static SearchPresenter providePresenter(PresenterModule module, ViewState viewState) {
        // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
        return (SearchPresenter) Preconditions.checkNotNullFromProvides(module.providePresenter(viewState));
    }

    public static PresenterFactory create(PresenterModule module, Provider provider) {
        return new PresenterFactory(module, provider);
    }
}
