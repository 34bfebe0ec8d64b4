/*
 * Adapts FragmentModule.adapter to a javax.inject.Provider, fetching the combined preferences
 * before building each adapter.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmAppAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the choose-collection dialog's adapter from FragmentModule.adapter, with the
 * preferences fetched from provider on every get().
 */
public final class FragmentAdapterFactory implements Provider<RealmAppAdapter> {
    private final FragmentModule module;
    private final Provider<CombinedPreferences> provider;

    public FragmentAdapterFactory(FragmentModule module, Provider<CombinedPreferences> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FragmentAdapterFactory create(FragmentModule module, Provider<CombinedPreferences> provider) {
        return new FragmentAdapterFactory(module, provider);
    }

    @Override
    public RealmAppAdapter get() {
        // FragmentModule.adapter reads its fragment's activity, so calling get() before that
        // fragment is attached fails with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.adapter(provider.get()));
    }
}
