/*
 * Hand-built dependency graph for the shortcut-choosing screen. A Builder collects an
 * ActivityModule and a ShortcutModule, and build() passes both to ComponentImpl, which wires every
 * provider once in initialize(). Each provider is wrapped in DoubleCheck, so within one component
 * every get() returns the same cached instance. The view model placed on a fragment is therefore
 * the very object getPresenter() returns.
 */
package app.chooseitem;

import app.activity.base.BaseFragmentInjector;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.shareitems.ViewState;
import app.shareitems.ViewStateBinder;
import app.shortcut.list.RealmAppAdapter;
import app.shortcut.list.ResolveInfoAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ChooseItemComponent {

    public static ChooseItemComponent.Builder builder() {
        return new ChooseItemComponent.Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private ShortcutModule shortcutModule;

        public ChooseItemComponent.Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = (ActivityModule)Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Both modules are required. checkBuilderRequirement throws if either setter was skipped,
         * so setActivityModule and setViewModule must each be called before build(). The declared
         * return type is the interface, which keeps ComponentImpl hidden.
         */
        public ShortcutFragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.shortcutModule, ShortcutModule.class);
            return new ChooseItemComponent.ComponentImpl(this.activityModule, this.shortcutModule);
        }

        /**
         * Stores the ShortcutModule that build() requires. A null argument is rejected here, at
         * once, rather than later at build().
         */
        public ChooseItemComponent.Builder setViewModule(ShortcutModule shortcutModule) {
            this.shortcutModule = (ShortcutModule)Preconditions.checkNotNull(shortcutModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class ComponentImpl implements ShortcutFragmentComponent {
        private Provider activityProvider;
        private Provider adapterFactoryProvider;
        private Provider adapterProvider;
        private Provider itemRepositoryProvider;
        private Provider presenterProvider;
        private final ChooseItemComponent.ComponentImpl component;
        private Provider viewModelProvider;
        private Provider viewStateProvider;

        /**
         * The fragment receives four dependencies in this order: view model, view state, listener,
         * adapter. Because the providers are cached, repeated inject calls hand out the same
         * instances.
         */
        private void injectFragment( ShortcutFragment fragment) {
            BaseFragmentInjector.injectPresenter(fragment, (ChooseItemViewModel)this.viewModelProvider.get());
            BaseFragmentInjector.injectViewState(fragment, (ViewState)this.viewStateProvider.get());
            ViewStateBinder.attachListener(fragment, (RealmAppAdapter)this.presenterProvider.get());
            ShortcutFragmentBinder.setAdapterShortcut(fragment, (ResolveInfoAdapter)this.adapterProvider.get());
        }

        @Override
        public void inject(Object fragment) {
            // Any argument that is not a ShortcutFragment fails with ClassCastException before any
            // field is set.
            this.injectFragment((ShortcutFragment) fragment);
        }

        @Override
        public ChooseItemViewModel getPresenter() {
            return (ChooseItemViewModel)this.viewModelProvider.get();
        }

        /**
         * Order matters. viewStateProvider must be assigned before the view-model factory receives
         * it, and both preference providers must exist before the combined factory takes them.
         * Otherwise those factories would be handed still-null fields. adapterFactoryProvider is a
         * second reference to preferencesProvider, so both yield one shared object.
         */
        private void initialize(final ActivityModule activityModule, final ShortcutModule shortcutModule) {
            this.viewStateProvider = DoubleCheck.provider(ShortcutViewStateFactory.create(shortcutModule));
            this.viewModelProvider = DoubleCheck.provider(ShortcutPresenterFactory.create(shortcutModule, this.viewStateProvider));
            this.activityProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
            Provider preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            this.adapterFactoryProvider = preferencesProvider;
            this.itemRepositoryProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(activityModule, this.activityProvider, preferencesProvider));
            this.presenterProvider = DoubleCheck.provider(ShortcutInteractorFactory.create(shortcutModule, this.itemRepositoryProvider));
            this.adapterProvider = DoubleCheck.provider(ShortcutAdapterFactory.create(shortcutModule));
        }

        private ComponentImpl( ActivityModule activityModule, ShortcutModule shortcutModule) {

            this.component = this;
            this.initialize(activityModule, shortcutModule);
        }
    }
}
