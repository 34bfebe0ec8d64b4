package app.appsearch;

import app.activity.base.BaseFragmentInjector;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;

import app.shareitems.ViewState;
import app.shareitems.ViewStateBinder;

import app.shortcut.list.RealmAppAdapter;

import o9.a_2;

/**
 * Builds an AppSearchBinding from an ActivityModule and an AppSearchModule.
 */
public abstract class AppSearchComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule appModuleHolder;
        private AppSearchModule viewModuleHolder;


        public Builder appModule(ActivityModule module) {
            this.appModuleHolder = (ActivityModule) f8.b_2.b(module);
            return this;
        }

        /**
         * Both holders go straight to the implementation, so appModule() and viewModule() are
         * expected to have been called before build().
         */
        public AppSearchBinding build() {
            f8.b_2.a(this.appModuleHolder, ActivityModule.class);
            f8.b_2.a(this.viewModuleHolder, AppSearchModule.class);
            return new AppSearchComponentImpl(this.appModuleHolder, this.viewModuleHolder);
        }

        public Builder viewModule(AppSearchModule module) {
            this.viewModuleHolder = (AppSearchModule) f8.b_2.b(module);
            return this;
        }

        private Builder() {
        }
    }

    private static final class AppSearchComponentImpl implements AppSearchBinding {
        private final AppSearchComponentImpl component = this;

        private a_2 presenterProvider;

        private a_2 adapterFactoryProvider;

        private a_2 eventProvider;

        private a_2 useCaseProvider;

        private a_2 adapterProvider;

        private a_2 viewStateProvider;

        private AppSearchComponentImpl(ActivityModule appModule, AppSearchModule viewModule) {
            initialize(appModule, viewModule);
        }

        /**
         * Order matters, because each provider is created after the providers it receives. The
         * view model needs viewStateProvider. The adapter needs useCaseProvider, which in turn
         * needs adapterFactoryProvider and eventProvider.
         */
        private void initialize(final ActivityModule appModuleParam, final AppSearchModule viewModuleParam) {
            this.viewStateProvider = f8.a_2.a(ViewStateProvider.create(viewModuleParam));

            this.presenterProvider = f8.a_2.a(ViewModelProvider.create(viewModuleParam, viewStateProvider));

            this.adapterFactoryProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(appModuleParam));

            this.eventProvider = f8.a_2.a(ProvidePreferencesFactory.create(appModuleParam));

            this.useCaseProvider = f8.a_2.a(ProvideCombinedPreferencesFactory.create(appModuleParam, adapterFactoryProvider, eventProvider));

            this.adapterProvider = f8.a_2.a(AdapterProvider.create(viewModuleParam, useCaseProvider));
        }

        /**
         * Injects the presenter, then the view state, then attaches the adapter. All three come
         * from the providers set up in initialize().
         */
        private AppSearchFragment injectMembers(AppSearchFragment instance) {
            BaseFragmentInjector.injectPresenter(instance, (AppSearchViewModel) presenterProvider.get());
            BaseFragmentInjector.injectViewState(instance, (ViewState) viewStateProvider.get());
            ViewStateBinder.attachListener(instance, (RealmAppAdapter) adapterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object view) {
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
