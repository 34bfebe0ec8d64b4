/*
 * Provider for the search result adapter. get takes a CombinedPreferences from the wrapped
 * provider and passes it, with the module, to provideResult. provideResult calls
 * PresenterModule.provideResult and rejects a null result, and create is a static shorthand for
 * the constructor.
 */
package app.search;

import dagger.internal.Preconditions;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmAppAdapter;

import javax.inject.Provider;

public final class ResultProviderFactory implements Provider {
    private final PresenterModule module;
    private final Provider provider;

    public ResultProviderFactory(PresenterModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public RealmAppAdapter get() {
        // The provider must yield a CombinedPreferences, otherwise the cast throws
        // ClassCastException.
        return provideResult(module, (CombinedPreferences) provider.get());
    }

    public static RealmAppAdapter provideResult(PresenterModule module, CombinedPreferences callback) {
        // If the module returns a null adapter, checkNotNullFromProvides throws instead of passing
        // null on.
        return (RealmAppAdapter) Preconditions.checkNotNullFromProvides(module.provideResult(callback));
    }

    public static ResultProviderFactory create(PresenterModule module, Provider provider) {
        return new ResultProviderFactory(module, provider);
    }
}
