package app.appsearch;

import o9.a_2;

import app.shareitems.ViewState;

/**
 * Create and provide a ViewState to the components
 */
public final class ViewStateProvider implements a_2 {


    public static ViewState provideInitialState(AppSearchModule instance) {
        return (ViewState) f8.b_2.c(instance.provideInitialState());
    }

    public ViewStateProvider(AppSearchModule module) {
        this.module = module;
    }

    private final AppSearchModule module;

    @Override
    public ViewState get() {
        return provideInitialState(module);
    }

    public static ViewStateProvider create(AppSearchModule module) {
        return new ViewStateProvider(module);
    }
}
