package app.injection;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.list.AppListBinder;
import app.list.AppListFragment;
import app.list.AppListPresenter;
import app.mvp.DialogPresenterBinder;
import app.shortcut.list.AppListAdapter2;

/**
 * Builds the injector that fills an {@link AppListFragment} from {@link ActivityModule} and
 * {@link AppListModule}.
 */
public abstract class SwitcherComponent {
    /**
     * Entry point. Call both appComponent and module before build.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private AppListModule appListModule;

        /**
         * Keeps the module after passing it through f8.b_2.b. A later call replaces an earlier
         * one.
         */
        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = f8.b_2.b(activityComponent);
            return this;
        }

        public Builder module(AppListModule module) {
            appListModule = f8.b_2.b(module);
            return this;
        }

        /**
         * Both modules go to f8.b_2.a, with their class, before construction. If a setter was
         * skipped, that field is still null.
         */
        public AppListInjector build() {
            f8.b_2.a(activityModule, ActivityModule.class);
            f8.b_2.a(appListModule, AppListModule.class);
            return new SwitcherComponentImpl(activityModule, appListModule);
        }

        private Builder() {}
    }

    /**
     * Raw o9.a_2 fields make get() return Object, so the casts in injectAppListFragment are
     * checked only at inject time.
     */
    private static final class SwitcherComponentImpl implements AppListInjector {
        private o9.a_2 presenterProvider;
        private o9.a_2 preferencesProvider;
        private o9.a_2 altPreferencesProvider;
        private o9.a_2 itemIdsProvider;
        private o9.a_2 listAdapterProvider;
        private final SwitcherComponentImpl switcherComponentImpl = this;

        private SwitcherComponentImpl(ActivityModule activityModule, AppListModule module) {
            initialize(activityModule, module);
        }

        /**
         * Factories capture the provider fields' current values. itemIdsProvider must follow both
         * preference providers, and listAdapterProvider must follow itemIdsProvider.
         */
        private void initialize(ActivityModule activityModule, AppListModule module) {
            presenterProvider = f8.a_2.a(AppListPresenterFactory.create(module));
            preferencesProvider = f8.a_2.a(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(activityModule));
            itemIdsProvider = f8.a_2.a(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            listAdapterProvider = f8.a_2.a(AppListAdapterFactory.create(module, itemIdsProvider));
        }

        /**
         * Sets the presenter, then the adapter. Item ids reach the fragment only through the
         * adapter.
         */
        private AppListFragment injectAppListFragment(AppListFragment view) {
            DialogPresenterBinder.injectPresenter(view, (AppListPresenter) presenterProvider.get());
            AppListBinder.injectAdapter(view, (AppListAdapter2) listAdapterProvider.get());
            return view;
        }

        @Override
        public void inject(AppListFragment view) {
            injectAppListFragment(view);
        }
    }
}
