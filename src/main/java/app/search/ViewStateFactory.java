package app.search;

import app.shareitems.ViewState;

import o9.a_2;

/**
 * Every get returns a fresh all-default ViewState from the module, so calls never share one.
 */
public final class ViewStateFactory implements a_2 {
    private final PresenterModule module;

    public ViewStateFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public ViewState get() {
        return provideViewState(module);
    }

    public static ViewState provideViewState(PresenterModule module) {
        return (ViewState) f8.b_2.c(module.provideViewState());
    }

    public static ViewStateFactory create(PresenterModule module) {
        return new ViewStateFactory(module);
    }
}
