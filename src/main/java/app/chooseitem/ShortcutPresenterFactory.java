package app.chooseitem;

import o9.a_2;

import org.jetbrains.annotations.NotNull;

import app.shareitems.ViewState;

/**
 * Provider for the view model. The view state is fetched from stateProvider on each get, so the
 * state instance depends on that provider.
 */
public final class ShortcutPresenterFactory implements a_2 {
    private final ShortcutModule module;
    private final a_2 stateProvider;

    @Override
    public ChooseItemViewModel get() {
        return  providePresenter(this.module,
                (ViewState)this.stateProvider.get())  ;
    }

    public static ShortcutPresenterFactory create(@NotNull ShortcutModule module, @NotNull a_2 stateProvider) {
        return new ShortcutPresenterFactory(module, stateProvider);
    }

    @NotNull
    public static ChooseItemViewModel providePresenter(@NotNull ShortcutModule module, @NotNull ViewState viewState) {
        ChooseItemViewModel presenter = (ChooseItemViewModel) f8.b_2.c(
                module.providePresenter(viewState)) ;

        return presenter;
    }


    public ShortcutPresenterFactory(@NotNull ShortcutModule module, @NotNull a_2 stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }
}
