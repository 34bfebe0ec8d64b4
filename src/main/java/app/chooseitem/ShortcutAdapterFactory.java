/*
 * Wraps ShortcutModule's adapter method as a javax.inject Provider. get delegates to the static
 * provideAdapter, which calls the module, rejects a null result through Dagger's Preconditions and
 * casts it to ResolveInfoAdapter. The module builds a new adapter on each call, so each get
 * returns a fresh one.
 */
package app.chooseitem;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import app.shortcut.list.ResolveInfoAdapter;

public final class ShortcutAdapterFactory implements Provider {
    private final ShortcutModule module;

    @Override
    public ResolveInfoAdapter get() {
        return provideAdapter(
                this.module);
    }

    public static ShortcutAdapterFactory create(@NotNull ShortcutModule module) {
        return new ShortcutAdapterFactory(module);

    }

    @NotNull
    public static ResolveInfoAdapter provideAdapter(@NotNull ShortcutModule module) {

        // The module's result is passed through Preconditions.c and cast back to the adapter type.
        return  (ResolveInfoAdapter) Preconditions.checkNotNullFromProvides(
                module.provideAdapter()
                );


    }


    public ShortcutAdapterFactory(@NotNull ShortcutModule module) {
         this.module = module;
    }
}
