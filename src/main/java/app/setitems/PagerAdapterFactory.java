/*
 * Provider that asks SetItemsModule for the pager adapter on each get(), and the module builds a
 * new adapter for every call. Preconditions.checkNotNull turns a null from the module into a
 * NullPointerException instead of passing it on.
 */
package app.setitems;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PagerAdapterFactory implements Provider {
    private final SetItemsModule module;

    public PagerAdapterFactory(SetItemsModule module) {
        super();
        this.module = module;
    }

    public static PagerAdapterFactory create(SetItemsModule module) {
        return new PagerAdapterFactory(module);
    }

    @Override
    public SetItemsPagerAdapter get() {
        return provideAdapter(module);
    }

    public static SetItemsPagerAdapter provideAdapter(SetItemsModule module) {
        return (SetItemsPagerAdapter) Preconditions.checkNotNull(module.provideFragmentManagerAdapter());
    }
}
