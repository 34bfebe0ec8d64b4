package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmAppAdapter;

/**
 * Builds a RealmAppAdapter from ActivityAdapterModule. The CombinedPreferences comes from provider and
 * is fetched again on every get().
 */
public final class PackageViewFactory implements Provider<RealmAppAdapter> {
    private final ActivityAdapterModule module;
    private final Provider<CombinedPreferences> provider;

    public PackageViewFactory(ActivityAdapterModule module, Provider<CombinedPreferences> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The module's adapter is passed through Preconditions.c before it is returned.
     */
    public static RealmAppAdapter providePackageView(ActivityAdapterModule activityAdapterModule, CombinedPreferences ids) {
        return Preconditions.checkNotNullFromProvides(activityAdapterModule.provideAdapter(ids));
    }

    public static PackageViewFactory create(ActivityAdapterModule module, Provider<CombinedPreferences> provider) {
        return new PackageViewFactory(module, provider);
    }

    @Override
    public RealmAppAdapter get() {
        return providePackageView(module, provider.get());
    }
}
