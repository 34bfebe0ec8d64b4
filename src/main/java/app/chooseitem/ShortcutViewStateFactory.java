package app.chooseitem;

import o9.a_2;

import org.jetbrains.annotations.NotNull;

import app.shareitems.ViewState;

/**
 * Provider that asks the module for a new initial ViewState on every get call, so instances are
 * not shared.
 */
public final class ShortcutViewStateFactory implements a_2 {
    private final ShortcutModule module;

    @Override
    @NotNull
    public ViewState get() {
        ViewState viewState = provideViewState(this.module);

        return viewState;
    }

    @NotNull
    public static ShortcutViewStateFactory create(@NotNull ShortcutModule module) {
        return new ShortcutViewStateFactory(module);
    }

    @NotNull
    public static ViewState provideViewState(@NotNull ShortcutModule module) {
        ViewState viewState = (ViewState) f8.b_2.c(
                module.provideViewState());

        return viewState;
    }


    public ShortcutViewStateFactory(@NotNull ShortcutModule module) {
        this.module = module;
    }
}
