/*
 * Provider that builds a RealmAppAdapter from ShortcutModule. get pulls the preferences argument
 * from argProvider on each call and passes both to the static provideInteractor, which asks the
 * module for the adapter, rejects a null result through Dagger's Preconditions and casts it back.
 * The module constructs a new adapter on every call, so get never hands out a shared instance.
 */
package app.chooseitem;

import dagger.internal.Preconditions;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmAppAdapter;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ShortcutInteractorFactory implements Provider {
    private final ShortcutModule module;
    /**
     * Untyped provider whose value is read anew on every get call rather than cached here.
     */
    private final Provider argProvider;

    @Override
    public RealmAppAdapter get() {

      // The cast assumes argProvider yields a CombinedPreferences. Anything else throws
      // ClassCastException.
      return provideInteractor(this.module, (CombinedPreferences)this.argProvider.get());
    }

    public static ShortcutInteractorFactory create(@NotNull ShortcutModule module, @NotNull Provider argProvider) {
        return new ShortcutInteractorFactory(module, argProvider);
    }

    @NotNull
    public static RealmAppAdapter provideInteractor(@NotNull ShortcutModule module, @NotNull CombinedPreferences arg) {
        RealmAppAdapter interactor = (RealmAppAdapter) Preconditions.checkNotNullFromProvides(
                module.provideInteractor(arg)
        );


        return interactor;
    }


    public ShortcutInteractorFactory(@NotNull ShortcutModule module, @NotNull Provider argProvider) {
        this.module = module;
        this.argProvider = argProvider;
    }
}
