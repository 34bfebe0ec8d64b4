/*
 * Supplies a ResolveInfoAdapter from WidgetModule.provideAdapter, asking the module again on each
 * get() and throwing if it yields null.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.shortcut.list.ResolveInfoAdapter;

public final class AdapterFactory implements Provider<ResolveInfoAdapter> {
    private final WidgetModule module;

    public AdapterFactory(WidgetModule module) {
        this.module = module;
    }

    /**
     * The module's adapter passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ResolveInfoAdapter provideAdapter(WidgetModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAdapter());
    }

    public static AdapterFactory create(WidgetModule module) {
        return new AdapterFactory(module);
    }

    /**
     * No caching: each call builds a new adapter through the module, reading the WidgetModule's
     * fragment activity afresh each time.
     */
    @Override
    public ResolveInfoAdapter get() {
        return provideAdapter(module);
    }
}
