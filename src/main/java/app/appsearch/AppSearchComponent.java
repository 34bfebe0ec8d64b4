/*
 * A hand-wired Dagger component for the app-search screen. Builder collects an ActivityModule and
 * an AppSearchModule. build returns an implementation that wires cached providers and injects an
 * AppSearchFragment. The ViewState provider feeds the view-model provider, and two preference
 * providers feed the combined-preferences provider that in turn feeds the adapter provider.
 */
package app.appsearch;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.activity.base.BaseFragmentInjector;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;

import app.shareitems.ViewState;
import app.shareitems.ViewStateBinder;

import app.shortcut.list.RealmAppAdapter;

import javax.inject.Provider;

public abstract class AppSearchComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule appModuleHolder;
        private AppSearchModule viewModuleHolder;


        public Builder appModule(ActivityModule module) {
            // checkNotNull rejects a null module at once, so the failure appears here rather than
            // later in build.
            this.appModuleHolder = (ActivityModule) Preconditions.checkNotNull(module);
            return this;
        }

        public AppSearchBinding build() {
            // build throws IllegalStateException unless both appModule and viewModule were called
            // first.
            Preconditions.checkBuilderRequirement(this.appModuleHolder, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.viewModuleHolder, AppSearchModule.class);
            return new AppSearchComponentImpl(this.appModuleHolder, this.viewModuleHolder);
        }

        public Builder viewModule(AppSearchModule module) {
            this.viewModuleHolder = (AppSearchModule) Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {
        }
    }

    private static final class AppSearchComponentImpl implements AppSearchBinding {
        private final AppSearchComponentImpl component = this;

        private Provider presenterProvider;

        private Provider adapterFactoryProvider;

        private Provider eventProvider;

        private Provider useCaseProvider;

        private Provider adapterProvider;

        private Provider viewStateProvider;

        private AppSearchComponentImpl(ActivityModule appModule, AppSearchModule viewModule) {
            initialize(appModule, viewModule);
        }

        private void initialize(final ActivityModule appModuleParam, final AppSearchModule viewModuleParam) {
            // Providers are created in dependency order. Each DoubleCheck wrapper caches its first
            // result, so within one component the view state, view model, preferences and adapter
            // are each built once and shared.
            this.viewStateProvider = DoubleCheck.provider(ViewStateProvider.create(viewModuleParam));

            // The view model receives the same cached ViewState that injectMembers later sets on
            // the fragment.
            this.presenterProvider = DoubleCheck.provider(ViewModelProvider.create(viewModuleParam, viewStateProvider));

            this.adapterFactoryProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(appModuleParam));

            this.eventProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModuleParam));

            // Built from the two preference providers above, so those must be assigned before this
            // line.
            this.useCaseProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(appModuleParam, adapterFactoryProvider, eventProvider));

            this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(viewModuleParam, useCaseProvider));
        }

        private AppSearchFragment injectMembers(AppSearchFragment instance) {
            // The presenter is fetched first. Its constructor starts it and subscribes to the
            // result bus, so the first injection also creates that subscription.
            BaseFragmentInjector.injectPresenter(instance, (AppSearchViewModel) presenterProvider.get());
            BaseFragmentInjector.injectViewState(instance, (ViewState) viewStateProvider.get());
            ViewStateBinder.attachListener(instance, (RealmAppAdapter) adapterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object view) {
            // A view that is not an AppSearchFragment makes this cast throw ClassCastException.
            injectView((AppSearchFragment) view);
        }

        @Override
        public AppSearchViewModel getPresenter() {
            return (AppSearchViewModel) presenterProvider.get();
        }

        public void injectView(AppSearchFragment view) {
            injectMembers(view);
        }
    }
}
