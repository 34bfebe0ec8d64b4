package app.injection;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.ids.CombinedPreferences;
import app.mvp.AppSelectableAdapter;
import app.mvp.ViewPresenterBinder;
import app.shortcuts.ItemsActivityAccessors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingPresenter;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingView;

/**
 * Builds the injector that fills a {@link RecentSettingView} from {@link ActivityModule} and
 * {@link RecentSettingModule}.
 */
public abstract class RecentSettingComponent {
    /**
     * Entry point. Call both appComponent and module on the builder before build.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private RecentSettingModule recentSettingModule;

        /**
         * Keeps the module after passing it through Preconditions.checkNotNull. A second call replaces the first.
         */
        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Both modules are handed to Preconditions.checkBuilderRequirement, with their class, before the injector is made. If a
         * setter was never called, that field is still null at this point.
         */
        public RecentSettingInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(recentSettingModule, RecentSettingModule.class);
            return new RecentSettingComponentImpl(activityModule, recentSettingModule);
        }

        public Builder module(RecentSettingModule recentSettingModule) {
            this.recentSettingModule = Preconditions.checkNotNull(recentSettingModule);
            return this;
        }

        private Builder() {}
    }

    /**
     * The provider fields are raw Providers, so get() yields Object. The casts in
     * injectRecentSettingView are the only type check, and it happens at inject time.
     */
    private static final class RecentSettingComponentImpl implements RecentSettingInjector {
        private Provider modelProvider;
        private Provider presenterProvider;
        private Provider preferencesProvider;
        private Provider altPreferencesProvider;
        private Provider itemIdsProvider;
        private Provider adapterProvider;
        private final RecentSettingComponentImpl recentSettingComponentImpl = this;

        private RecentSettingComponentImpl(ActivityModule activityModule, RecentSettingModule module) {
            initialize(activityModule, module);
        }

        /**
         * Each factory gets the current value of the provider fields it is passed. A provider must
         * therefore be assigned above any line that passes it on. For example, moving the
         * presenter line above the model line would hand it null.
         */
        private void initialize(ActivityModule activityModule, RecentSettingModule module) {
            modelProvider = DoubleCheck.provider(RecentSettingInfoFactory.create(module));
            presenterProvider = DoubleCheck.provider(RecentSettingViewModelFactory.create(module, modelProvider));
            preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
            itemIdsProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            // The adapter and the view both take their item ids from itemIdsProvider.
            adapterProvider = DoubleCheck.provider(RecentSettingPresenterFactory.create(module, itemIdsProvider));
        }

        /**
         * Sets the presenter, then the adapter, then the item ids, and returns the same view.
         */
        private RecentSettingView injectRecentSettingView(RecentSettingView view) {
            ViewPresenterBinder.injectPresenter(view, (RecentSettingPresenter) presenterProvider.get());
            ItemsActivityAccessors.setAdapter(view, (AppSelectableAdapter) adapterProvider.get());
            ItemsActivityAccessors.setDefaultApp(view, (CombinedPreferences) itemIdsProvider.get());
            return view;
        }

        @Override
        public void inject(RecentSettingView view) {
            injectRecentSettingView(view);
        }
    }
}
