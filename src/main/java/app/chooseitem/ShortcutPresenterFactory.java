/*
 * Provider for ChooseItemViewModel. get fetches a ViewState from stateProvider, casts it and hands
 * it with the module to the static providePresenter, which lets ShortcutModule build the view
 * model and rejects a null result through Dagger's Preconditions. A value from stateProvider that
 * is not a ViewState fails with ClassCastException, and each call yields a new view model.
 */
package app.chooseitem;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import app.shareitems.ViewState;

public final class ShortcutPresenterFactory implements Provider {
    private final ShortcutModule module;
    private final Provider stateProvider;

    @Override
    public ChooseItemViewModel get() {
        return  providePresenter(this.module,
                (ViewState)this.stateProvider.get())  ;
    }

    public static ShortcutPresenterFactory create(@NotNull ShortcutModule module, @NotNull Provider stateProvider) {
        return new ShortcutPresenterFactory(module, stateProvider);
    }

    @NotNull
    public static ChooseItemViewModel providePresenter(@NotNull ShortcutModule module, @NotNull ViewState viewState) {
        ChooseItemViewModel presenter = (ChooseItemViewModel) Preconditions.checkNotNullFromProvides(
                module.providePresenter(viewState)) ;

        return presenter;
    }


    public ShortcutPresenterFactory(@NotNull ShortcutModule module, @NotNull Provider stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }
}
