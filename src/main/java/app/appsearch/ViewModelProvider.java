/*
 * A provider that builds an AppSearchViewModel from AppSearchModule, using the ViewState taken
 * from a second provider. Each get call builds a new view model unless the provider is wrapped for
 * caching, as AppSearchComponent does with DoubleCheck.
 */
package app.appsearch;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.shareitems.ViewState;

/**
 * Provides the AppSearchViewModel built by the AppSearchModule
 */
public final class ViewModelProvider implements Provider {

    public static AppSearchViewModel provideViewModel(AppSearchModule instance, ViewState viewState) {
        // A null from the module becomes a NullPointerException here instead of a null result.
        return (AppSearchViewModel) Preconditions.checkNotNullFromProvides(instance.provideViewModel(viewState));
    }


    public ViewModelProvider(AppSearchModule module, Provider stateProvider) {
       this.module = module;
       this.stateProvider = stateProvider;
    }

    private final AppSearchModule module;
    private final Provider stateProvider;

    @Override
    public AppSearchViewModel get() {
        // stateProvider must yield a ViewState, or this cast throws ClassCastException.
        return provideViewModel(module, (ViewState) stateProvider.get());
    }

    public static ViewModelProvider create(AppSearchModule module, Provider stateProvider) {
        return new ViewModelProvider(module, stateProvider);
    }
}
