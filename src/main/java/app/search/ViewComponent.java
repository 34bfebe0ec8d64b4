/*
 * Dependency container for the search screen. The builder takes an ActivityModule and a
 * PresenterModule, both required. build creates an implementation that wires providers for the
 * view state, presenter, preferences, a combined preferences value and a list adapter. Injecting a
 * SearchFragment hands it the presenter and view state and attaches the list adapter to it.
 */
package app.search;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.activity.base.BaseFragmentInjector;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.shareitems.ViewState;
import app.shareitems.ViewStateBinder;
import app.shortcut.list.RealmAppAdapter;

public abstract class ViewComponent {

    public static ViewComponentBuilder builder() {
        return new ViewComponentBuilder();
    }

    public static final class ViewComponentBuilder {
        private ActivityModule module;
        private PresenterModule viewModule;

        private ViewComponentBuilder() {
        }

        public ViewComponentBuilder setModule(ActivityModule module) {
            // Rejects null at once, with a NullPointerException from Preconditions.checkNotNull.
            this.module = (ActivityModule) Preconditions.checkNotNull(module);
            return this;
        }

        public ViewComponentBuilder setViewModule(PresenterModule viewModule) {
            this.viewModule = (PresenterModule) Preconditions.checkNotNull(viewModule);
            return this;
        }

        public SearchComponent build() {
            // Building without either module throws IllegalStateException naming the missing
            // module class.
            Preconditions.checkBuilderRequirement(this.module, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.viewModule, PresenterModule.class);
            return new ViewComponentImpl(this.module, this.viewModule);
        }
    }

    private static final class ViewComponentImpl implements SearchComponent {
        private Provider contextProvider;
        private Provider listAdapterFactory;
        private Provider listAdapterProvider;
        private Provider presenterProvider;
        private Provider resultComposerProvider;
        private final ViewComponentImpl self;
        private Provider viewStateProvider;

        private ViewComponentImpl(ActivityModule module, PresenterModule viewModule) {
            this.self = this;
            initialize(module, viewModule);
        }

        private void initialize(ActivityModule module, PresenterModule viewModule) {
            // DoubleCheck makes each provider a lazy, thread-safe singleton for this component, so
            // the presenter and the fragment share one view state.
            this.viewStateProvider = DoubleCheck.provider(ViewStateFactory.create(viewModule));
            // The presenter factory depends on the view-state provider, so that provider must be
            // created first.
            this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(viewModule, this.viewStateProvider));
            this.contextProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(module));
            Provider provider = DoubleCheck.provider(ProvidePreferencesFactory.create(module));
            this.resultComposerProvider = provider;
            // Combines the module with both earlier providers, which is why those are built before
            // it.
            this.listAdapterFactory = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(module, this.contextProvider, provider));
            // The list-adapter provider depends on the combined value above.
            this.listAdapterProvider = DoubleCheck.provider(ResultProviderFactory.create(viewModule, this.listAdapterFactory));
        }

        @Override
        public void inject(Object obj) {
            // Passing any object other than a SearchFragment throws ClassCastException.
            inject((SearchFragment) obj);
        }

        public void inject(SearchFragment searchActivity) {
            injectMembers(searchActivity);
        }

        @Override
        public SearchPresenter getPresenter() {
            // Returns the same memoized presenter that injectMembers gives the fragment.
            return ((SearchPresenter) this.presenterProvider.get());
        }

        private SearchFragment injectMembers(SearchFragment instance) {
            // Runs in this order: presenter, then view state, then the adapter listener; each call
            // takes its provider's single instance.
            BaseFragmentInjector.injectPresenter(instance, (SearchPresenter) this.presenterProvider.get());
            BaseFragmentInjector.injectViewState(instance, (ViewState) this.viewStateProvider.get());
            ViewStateBinder.attachListener(instance, (RealmAppAdapter) this.listAdapterProvider.get());
            return instance;
        }
    }
}
