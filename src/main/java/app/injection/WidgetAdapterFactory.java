/*
 * A Dagger provider that keeps the WidgetModule2 it was built with and calls the module's adapter
 * method again on every get, holding no instance between calls.
 */
package app.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.shortcut.list.ResolveInfoAdapter;

/**
 * Every get() returns a new ResolveInfoAdapter from WidgetModule2.
 */
public final class WidgetAdapterFactory implements Provider<ResolveInfoAdapter> {
    private final WidgetModule2 module;

    public WidgetAdapterFactory(WidgetModule2 module) {
        this.module = module;
    }

    public static WidgetAdapterFactory create(WidgetModule2 module) {
        return new WidgetAdapterFactory(module);
    }

    @Override
    public ResolveInfoAdapter get() {
        // If newAdapter returns null, checkNotNullFromProvides throws, so callers never get a null
        // adapter.
        return Preconditions.checkNotNullFromProvides(module.newAdapter());
    }
}
