package app.appsearch;

import o9.a_2;

import app.shareitems.ViewState;

/**
 * Provides the AppSearchViewModel built by the AppSearchModule
 */
public final class ViewModelProvider implements a_2 {

    public static AppSearchViewModel provideViewModel(AppSearchModule instance, ViewState viewState) {
        return (AppSearchViewModel) f8.b_2.c(instance.provideViewModel(viewState));
    }


    /**
     * stateProvider must yield a ViewState, or the cast in get() throws ClassCastException.
     */
    public ViewModelProvider(AppSearchModule module, a_2 stateProvider) {
       this.module = module;
       this.stateProvider = stateProvider;
    }

    private final AppSearchModule module;
    private final a_2 stateProvider;

    @Override
    public AppSearchViewModel get() {
        return provideViewModel(module, (ViewState) stateProvider.get());
    }

    public static ViewModelProvider create(AppSearchModule module, a_2 stateProvider) {
        return new ViewModelProvider(module, stateProvider);
    }
}
