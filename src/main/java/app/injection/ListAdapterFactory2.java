package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmAppAdapter;

/**
 * Builds a RealmAppAdapter from WidgetModule, using the CombinedPreferences that provider returns,
 * fetched again on every get().
 */
public final class ListAdapterFactory2 implements Provider<RealmAppAdapter> {

    private final WidgetModule module;
    private final Provider<CombinedPreferences> provider;

    public ListAdapterFactory2(WidgetModule module, Provider<CombinedPreferences> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ListAdapterFactory2 create(WidgetModule module, Provider<CombinedPreferences> provider) {
        return new ListAdapterFactory2(module, provider);
    }

    /**
     * Needs the module's fragment to be attached to an activity. The result passes through
     * Preconditions.c.
     */
    public static RealmAppAdapter provideListAdapter(WidgetModule module, CombinedPreferences ids) {
        return Preconditions.checkNotNullFromProvides(module.provideListAdapter(ids));
    }
    @Override
    public RealmAppAdapter get() {
        return provideListAdapter(module, provider.get());
    }
}
