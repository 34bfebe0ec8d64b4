package app.injection;

import app.ids.ItemIds;
import app.shortcut.list.AppListAdapter2;

/**
 * Builds an AppListAdapter2 through ActivityModule2. That module makes a new adapter on each call,
 * so every get() yields a new one.
 */
public final class AppListFactory implements o9.a_2<AppListAdapter2> {
    private final ActivityModule2 module;
    private final o9.a_2<ItemIds.Holder> provider;

    public AppListFactory(ActivityModule2 module, o9.a_2<ItemIds.Holder> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The module's fragment must have an attached activity. The result passes through f8.b_2.c.
     */
    public static AppListAdapter2 provideAppList(ActivityModule2 module, ItemIds.Holder ids) {
        return f8.b_2.c(module.newAppListAdapter(ids));
    }

    public static AppListFactory create(ActivityModule2 module, o9.a_2<ItemIds.Holder> provider) {
        return new AppListFactory(module, provider);
    }

    @Override
    public AppListAdapter2 get() {
        return provideAppList(module, provider.get());
    }
}
