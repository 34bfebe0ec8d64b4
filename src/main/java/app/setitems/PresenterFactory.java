package app.setitems;

import inject.InstanceProvider;

import provision.ProvisionChecks;

public final class PresenterFactory implements InstanceProvider {
    private final SetItemsModule module;
    private final InstanceProvider viewStateProvider;

    public PresenterFactory(SetItemsModule module, InstanceProvider viewStateProvider) {
        super();
        this.module = module;
        this.viewStateProvider = viewStateProvider;
    }

    public static PresenterFactory create(SetItemsModule module, InstanceProvider viewStateProvider) {
        return new PresenterFactory(module, viewStateProvider);
    }

    @Override
    public SetItemsPresenter get() {
        // Each get() builds and starts a new presenter. Whether presenters share a state depends
        // on what viewStateProvider returns.
        return providePresenter(module, (SetItemsViewState) viewStateProvider.get());
    }

    public static SetItemsPresenter providePresenter(SetItemsModule module, SetItemsViewState viewState) {
        return (SetItemsPresenter) ProvisionChecks.checkNotNull(module.createPresenter(viewState));
    }
}
