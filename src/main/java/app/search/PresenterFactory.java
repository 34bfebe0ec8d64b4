package app.search;

import app.shareitems.ViewState;

import o9.a_2;

/**
 * Each get builds a new presenter around the ViewState the provider returns at that moment.
 */
public final class PresenterFactory implements a_2 {
    private final PresenterModule module;
    private final a_2 provider;

    public PresenterFactory(PresenterModule module, a_2 provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SearchPresenter get() {
        // A provider yielding anything but a ViewState fails here with ClassCastException.
        return providePresenter(module, (ViewState) provider.get());
    }

    public static SearchPresenter providePresenter(PresenterModule module, ViewState viewState) {
        return (SearchPresenter) f8.b_2.c(module.providePresenter(viewState));
    }

    public static PresenterFactory create(PresenterModule module, a_2 provider) {
        return new PresenterFactory(module, provider);
    }
}
