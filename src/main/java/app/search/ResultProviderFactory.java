package app.search;

import app.ids.ListCallbacks;
import app.shortcut.list.RealmAppAdapter;

import o9.a_2;

/**
 * Each get resolves the callback anew and builds a new adapter; nothing is cached here.
 */
public final class ResultProviderFactory implements a_2 {
    private final PresenterModule module;
    private final a_2 provider;

    public ResultProviderFactory(PresenterModule module, a_2 provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public RealmAppAdapter get() {
        // The provider must yield an ItemClickCallback, otherwise the cast throws
        // ClassCastException.
        return provideResult(module, (ListCallbacks.ItemClickCallback) provider.get());
    }

    public static RealmAppAdapter provideResult(PresenterModule module, ListCallbacks.ItemClickCallback callback) {
        return (RealmAppAdapter) f8.b_2.c(module.provideResult(callback));
    }

    public static ResultProviderFactory create(PresenterModule module, a_2 provider) {
        return new ResultProviderFactory(module, provider);
    }
}
