/*
 * Provider whose get() returns module.createViewState(), which is a new all-default
 * SetItemsViewState on every call. Preconditions.checkNotNull turns a null from the module into a
 * NullPointerException.
 */
package app.setitems;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ViewStateFactory implements Provider {
    private final SetItemsModule module;

    public ViewStateFactory(SetItemsModule module) {
        super();
        this.module = module;
    }

    public static ViewStateFactory create(SetItemsModule module) {
        return new ViewStateFactory(module);
    }

    @Override
    public SetItemsViewState get() {
        return provideViewState(module);
    }

    public static SetItemsViewState provideViewState(SetItemsModule module) {
        return (SetItemsViewState) Preconditions.checkNotNull(module.createViewState());
    }
}
