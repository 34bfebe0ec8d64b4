package app.injection;

import app.ids.ItemIds;
import app.shortcut.list.RealmAppAdapter;

/**
 * Builds a RealmAppAdapter from WidgetModule, using the ItemIds.Holder that provider returns,
 * fetched again on every get().
 */
public final class ListAdapterFactory2 implements o9.a_2<RealmAppAdapter> {

    private final WidgetModule module;
    private final o9.a_2<ItemIds.Holder> provider;

    public ListAdapterFactory2(WidgetModule module, o9.a_2<ItemIds.Holder> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ListAdapterFactory2 create(WidgetModule module, o9.a_2<ItemIds.Holder> provider) {
        return new ListAdapterFactory2(module, provider);
    }

    /**
     * Needs the module's fragment to be attached to an activity. The result passes through
     * f8.b_2.c.
     */
    public static RealmAppAdapter provideListAdapter(WidgetModule module, ItemIds.Holder ids) {
        return f8.b_2.c(module.provideListAdapter(ids));
    }
    @Override
    public RealmAppAdapter get() {
        return provideListAdapter(module, provider.get());
    }
}
