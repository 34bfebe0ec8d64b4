package app.chooseitem;

import app.ids.IconModule;
import app.shortcut.list.RealmAppAdapter;

import o9.a_2;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for the list adapter. The icon cache comes from argProvider on each get and is handed
 * to the module.
 */
public final class ShortcutInteractorFactory implements a_2 {
    private final ShortcutModule module;
    private final a_2 argProvider;

    @Override
    public RealmAppAdapter get() {

      // The cast assumes argProvider yields an IconCache. Anything else throws ClassCastException.
      return provideInteractor(this.module, (IconModule.IconCache)this.argProvider.get());
    }

    public static ShortcutInteractorFactory create(@NotNull ShortcutModule module, @NotNull a_2 argProvider) {
        return new ShortcutInteractorFactory(module, argProvider);
    }

    @NotNull
    public static RealmAppAdapter provideInteractor(@NotNull ShortcutModule module, @NotNull IconModule.IconCache arg) {
        RealmAppAdapter interactor = (RealmAppAdapter) f8.b_2.c(
                module.provideInteractor(arg)
        );


        return interactor;
    }


    public ShortcutInteractorFactory(@NotNull ShortcutModule module, @NotNull a_2 argProvider) {
        this.module = module;
        this.argProvider = argProvider;
    }
}
