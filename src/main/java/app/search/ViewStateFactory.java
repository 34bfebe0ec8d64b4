/*
 * Provider for the initial ViewState: it calls PresenterModule.provideViewState and checks that
 * the result is not null. Unlike the presenter and result factories, it needs no other provider,
 * and create wraps the constructor.
 */
package app.search;

import dagger.internal.Preconditions;

import app.shareitems.ViewState;

import javax.inject.Provider;

public final class ViewStateFactory implements Provider {
    private final PresenterModule module;

    public ViewStateFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public ViewState get() {
        return provideViewState(module);
    }

    public static ViewState provideViewState(PresenterModule module) {
        return (ViewState) Preconditions.checkNotNullFromProvides(module.provideViewState());
    }

    public static ViewStateFactory create(PresenterModule module) {
        return new ViewStateFactory(module);
    }
}
