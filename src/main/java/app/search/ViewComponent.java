package app.search;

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

    /**
     * Both setModule and setViewModule must be called before build; each module is passed on to
     * ViewComponentImpl.
     */
    public static final class ViewComponentBuilder {
        private ActivityModule module;
        private PresenterModule viewModule;

        private ViewComponentBuilder() {
        }

        public ViewComponentBuilder setModule(ActivityModule module) {
            this.module = (ActivityModule) f8.b_2.b(module);
            return this;
        }

        public ViewComponentBuilder setViewModule(PresenterModule viewModule) {
            this.viewModule = (PresenterModule) f8.b_2.b(viewModule);
            return this;
        }

        public SearchComponent build() {
            f8.b_2.a(this.module, ActivityModule.class);
            f8.b_2.a(this.viewModule, PresenterModule.class);
            return new ViewComponentImpl(this.module, this.viewModule);
        }
    }

    private static final class ViewComponentImpl implements SearchComponent {
        private o9.a_2 contextProvider;
        private o9.a_2 listAdapterFactory;
        private o9.a_2 listAdapterProvider;
        private o9.a_2 presenterProvider;
        private o9.a_2 resultComposerProvider;
        private final ViewComponentImpl self;
        private o9.a_2 viewStateProvider;

        private ViewComponentImpl(ActivityModule module, PresenterModule viewModule) {
            this.self = this;
            initialize(module, viewModule);
        }

        /**
         * Order matters because each provider is read by the next one. viewStateProvider must
         * exist before presenterProvider, contextProvider and provider before listAdapterFactory,
         * and listAdapterFactory before listAdapterProvider. Reordering hands a null provider to a
         * factory.
         */
        private void initialize(ActivityModule module, PresenterModule viewModule) {
            this.viewStateProvider = f8.a_2.a(ViewStateFactory.create(viewModule));
            this.presenterProvider = f8.a_2.a(PresenterFactory.create(viewModule, this.viewStateProvider));
            this.contextProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(module));
            o9.a_2 provider = f8.a_2.a(ProvidePreferencesFactory.create(module));
            this.resultComposerProvider = provider;
            this.listAdapterFactory = f8.a_2.a(ProvideCombinedPreferencesFactory.create(module, this.contextProvider, provider));
            this.listAdapterProvider = f8.a_2.a(ResultProviderFactory.create(viewModule, this.listAdapterFactory));
        }

        @Override
        public void inject(Object obj) {
            inject((SearchFragment) obj);
        }

        public void inject(SearchFragment searchActivity) {
            injectMembers(searchActivity);
        }

        @Override
        public SearchPresenter getPresenter() {
            return ((SearchPresenter) this.presenterProvider.get());
        }

        /**
         * Fills the presenter and view state first, then attaches the adapter listener.
         */
        private SearchFragment injectMembers(SearchFragment instance) {
            BaseFragmentInjector.injectPresenter(instance, (SearchPresenter) this.presenterProvider.get());
            BaseFragmentInjector.injectViewState(instance, (ViewState) this.viewStateProvider.get());
            ViewStateBinder.attachListener(instance, (RealmAppAdapter) this.listAdapterProvider.get());
            return instance;
        }
    }
}
