/*
 * Supplies an AppListAdapter2 by taking a CombinedPreferences from the given provider and passing
 * it to ActivityModule2.newAppListAdapter. The preferences are fetched and the adapter is built
 * again on every get().
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.ids.CombinedPreferences;
import app.shortcut.list.AppListAdapter2;

public final class AppListFactory implements Provider<AppListAdapter2> {
    private final ActivityModule2 module;
    private final Provider<CombinedPreferences> provider;

    /**
     * Keeps the provider itself, not a value, so no CombinedPreferences is obtained until get()
     * runs.
     */
    public AppListFactory(ActivityModule2 module, Provider<CombinedPreferences> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The module's fragment must have an attached activity. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static AppListAdapter2 provideAppList(ActivityModule2 module, CombinedPreferences ids) {
        return Preconditions.checkNotNullFromProvides(module.newAppListAdapter(ids));
    }

    public static AppListFactory create(ActivityModule2 module, Provider<CombinedPreferences> provider) {
        return new AppListFactory(module, provider);
    }

    /**
     * The provider is asked here, so its own scoping decides whether every adapter gets the same
     * CombinedPreferences instance.
     */
    @Override
    public AppListAdapter2 get() {
        return provideAppList(module, provider.get());
    }
}
