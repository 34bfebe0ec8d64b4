package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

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
         * Keeps the module after passing it through Preconditions.checkNotNull. A later call replaces an earlier
         * one.
         */
        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder module(AppListModule module) {
            appListModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both modules go to Preconditions.checkBuilderRequirement, with their class, before construction. If a setter was
         * skipped, that field is still null.
         */
        public AppListInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appListModule, AppListModule.class);
            return new SwitcherComponentImpl(activityModule, appListModule);
        }

        private Builder() {}
    }

    /**
     * Raw Provider fields make get() return Object, so the casts in injectAppListFragment are
     * checked only at inject time.
     */
    private static final class SwitcherComponentImpl implements AppListInjector {
        private Provider presenterProvider;
        private Provider preferencesProvider;
        private Provider altPreferencesProvider;
        private Provider itemIdsProvider;
        private Provider listAdapterProvider;
        private final SwitcherComponentImpl switcherComponentImpl = this;

        private SwitcherComponentImpl(ActivityModule activityModule, AppListModule module) {
            initialize(activityModule, module);
        }

        /**
         * Factories capture the provider fields' current values. itemIdsProvider must follow both
         * preference providers, and listAdapterProvider must follow itemIdsProvider.
         */
        private void initialize(ActivityModule activityModule, AppListModule module) {
            presenterProvider = DoubleCheck.provider(AppListPresenterFactory.create(module));
            preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
            itemIdsProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            listAdapterProvider = DoubleCheck.provider(AppListAdapterFactory.create(module, itemIdsProvider));
        }

        /**
         * Sets the presenter, then the adapter. Item ids reach the fragment only through the
         * adapter.
         */
        private AppListFragment injectAppListFragment(AppListFragment view) {
            DialogPresenterBinder.bindPresenter(view, (AppListPresenter) presenterProvider.get());
            AppListBinder.bindAdapter(view, (AppListAdapter2) listAdapterProvider.get());
            return view;
        }

        @Override
        public void inject(AppListFragment view) {
            injectAppListFragment(view);
        }
    }
}
