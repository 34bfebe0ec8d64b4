package app.appsearch;

import app.ids.Preferences;

import o9.a_2;

import app.shortcut.list.RealmAppAdapter;

/**
 * Provides the RealmAppAdapter built by the AppSearchModule
 */
public final class AdapterProvider implements a_2 {
    public static RealmAppAdapter provideAdapter(AppSearchModule instance, Preferences.Combined factory) {
        return (RealmAppAdapter) f8.b_2.c(instance.provideAdapter(factory));
    }

    private final AppSearchModule module;
    private final a_2 factoryProvider;

    /**
     * factoryProvider must yield a Preferences.Combined, or the cast in get() throws
     * ClassCastException.
     */
    public AdapterProvider(AppSearchModule module, a_2 factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public RealmAppAdapter get() {
        return provideAdapter(module, (Preferences.Combined) factoryProvider.get());
    }

    public static AdapterProvider create(AppSearchModule module, a_2 factoryProvider) {
        return new AdapterProvider(module, factoryProvider);
    }
}
