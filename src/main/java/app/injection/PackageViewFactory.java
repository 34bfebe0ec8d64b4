package app.injection;

import app.ids.ItemIds;
import app.shortcut.list.RealmAppAdapter;

/**
 * Builds a RealmAppAdapter from ActivityAdapterModule. The ItemIds.Holder comes from provider and
 * is fetched again on every get().
 */
public final class PackageViewFactory implements o9.a_2<RealmAppAdapter> {
    private final ActivityAdapterModule module;
    private final o9.a_2<ItemIds.Holder> provider;

    public PackageViewFactory(ActivityAdapterModule module, o9.a_2<ItemIds.Holder> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The module's adapter is passed through f8.b_2.c before it is returned.
     */
    public static RealmAppAdapter providePackageView(ActivityAdapterModule activityAdapterModule, ItemIds.Holder ids) {
        return f8.b_2.c(activityAdapterModule.provideAdapter(ids));
    }

    public static PackageViewFactory create(ActivityAdapterModule module, o9.a_2<ItemIds.Holder> provider) {
        return new PackageViewFactory(module, provider);
    }

    @Override
    public RealmAppAdapter get() {
        return providePackageView(module, provider.get());
    }
}
