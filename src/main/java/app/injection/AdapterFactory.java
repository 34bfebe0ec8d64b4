package app.injection;

import app.shortcut.list.ResolveInfoAdapter;

/**
 * Every get() returns a new ResolveInfoAdapter from WidgetModule, built on the fragment's current
 * activity.
 */
public final class AdapterFactory implements o9.a_2<ResolveInfoAdapter> {
    private final WidgetModule module;

    public AdapterFactory(WidgetModule module) {
        this.module = module;
    }

    /**
     * The module's adapter passes through f8.b_2.c before it is returned.
     */
    public static ResolveInfoAdapter provideAdapter(WidgetModule module) {
        return f8.b_2.c(module.provideAdapter());
    }

    public static AdapterFactory create(WidgetModule module) {
        return new AdapterFactory(module);
    }

    @Override
    public ResolveInfoAdapter get() {
        return provideAdapter(module);
    }
}
