/*
 * A provider that asks AppSearchModule for a fresh starting ViewState on each get call.
 * AppSearchComponent wraps it in DoubleCheck so that one state is shared.
 */
package app.appsearch;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.shareitems.ViewState;

/**
 * Create and provide a ViewState to the components
 */
public final class ViewStateProvider implements Provider {


    public static ViewState provideInitialState(AppSearchModule instance) {
        // checkNotNullFromProvides turns a null state into a NullPointerException.
        return (ViewState) Preconditions.checkNotNullFromProvides(instance.provideInitialState());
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
