/*
 * A provider that builds a RealmAppAdapter on each get call. It pulls CombinedPreferences from a
 * second provider and passes it to AppSearchModule.provideAdapter. The static create and
 * provideAdapter helpers let callers build the provider or call the module directly.
 */
package app.appsearch;

import dagger.internal.Preconditions;

import app.ids.CombinedPreferences;

import javax.inject.Provider;

import app.shortcut.list.RealmAppAdapter;

/**
 * Provides the RealmAppAdapter built by the AppSearchModule
 */
public final class AdapterProvider implements Provider {
    public static RealmAppAdapter provideAdapter(AppSearchModule instance, CombinedPreferences factory) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
        // method never yields null.
        return (RealmAppAdapter) Preconditions.checkNotNullFromProvides(instance.provideAdapter(factory));
    }

    private final AppSearchModule module;
    private final Provider factoryProvider;

    /**
     * factoryProvider must yield a CombinedPreferences, or the cast in get() throws
     * ClassCastException.
     */
    public AdapterProvider(AppSearchModule module, Provider factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public RealmAppAdapter get() {
        // Each call asks factoryProvider again and builds a new adapter. Caching comes only from
        // wrapping this provider, as AppSearchComponent does with DoubleCheck.
        return provideAdapter(module, (CombinedPreferences) factoryProvider.get());
    }

    public static AdapterProvider create(AppSearchModule module, Provider factoryProvider) {
        return new AdapterProvider(module, factoryProvider);
    }
}
