package app.chooseitem;

import o9.a_2;

import org.jetbrains.annotations.NotNull;

import app.shortcut.list.ResolveInfoAdapter;

/**
 * Provider that asks the module for a new adapter on every get call.
 */
public final class ShortcutAdapterFactory implements a_2 {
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

        // The module's result is passed through f8.b_2.c and cast back to the adapter type.
        return  (ResolveInfoAdapter) f8.b_2.c(
                module.provideAdapter()
                );


    }


    public ShortcutAdapterFactory(@NotNull ShortcutModule module) {
         this.module = module;
    }
}
