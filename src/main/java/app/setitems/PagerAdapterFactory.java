package app.setitems;

import inject.InstanceProvider;

import provision.ProvisionChecks;

/**
 * Builds a new adapter on every get(). checkNotNull rejects a null from the module.
 */
public final class PagerAdapterFactory implements InstanceProvider {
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
        return (SetItemsPagerAdapter) ProvisionChecks.checkNotNull(module.provideFragmentManagerAdapter());
    }
}
