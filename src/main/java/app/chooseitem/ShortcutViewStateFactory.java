/*
 * Provider for the shortcut screen's starting ViewState. get calls the static provideViewState,
 * which invokes the module, rejects a null result through Dagger's Preconditions and casts it
 * back. Each call returns a newly built state, never a shared one.
 */
package app.chooseitem;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import app.shareitems.ViewState;

public final class ShortcutViewStateFactory implements Provider {
    private final ShortcutModule module;

    @Override
    @NotNull
    public ViewState get() {
        return provideViewState(this.module);
    }

    @NotNull
    public static ShortcutViewStateFactory create(@NotNull ShortcutModule module) {
        return new ShortcutViewStateFactory(module);
    }

    @NotNull
    public static ViewState provideViewState(@NotNull ShortcutModule module) {
        ViewState viewState = (ViewState) Preconditions.checkNotNullFromProvides(
                module.provideViewState());

        return viewState;
    }


    public ShortcutViewStateFactory(@NotNull ShortcutModule module) {
        this.module = module;
    }
}
