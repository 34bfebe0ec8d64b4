/*
 * Provider that builds a new SetItemsPresenter on each get(). It first pulls a view state from
 * viewStateProvider, then passes it to the module. Whether presenters share one state depends on
 * what that injected provider returns.
 */
package app.setitems;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PresenterFactory implements Provider {
    private final SetItemsModule module;
    private final Provider viewStateProvider;

    public PresenterFactory(SetItemsModule module, Provider viewStateProvider) {
        super();
        this.module = module;
        this.viewStateProvider = viewStateProvider;
    }

    public static PresenterFactory create(SetItemsModule module, Provider viewStateProvider) {
        return new PresenterFactory(module, viewStateProvider);
    }

    @Override
    public SetItemsPresenter get() {
        // The raw Provider returns Object, so this cast throws ClassCastException if it yields
        // anything other than a SetItemsViewState.
        return providePresenter(module, (SetItemsViewState) viewStateProvider.get());
    }

    public static SetItemsPresenter providePresenter(SetItemsModule module, SetItemsViewState viewState) {
        return (SetItemsPresenter) Preconditions.checkNotNull(module.createPresenter(viewState));
    }
}
