package app.injection;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.ids.ItemIds;
import app.mvp.AppSelectableAdapter;
import app.mvp.ViewPresenterBinder;
import app.shortcuts.ItemsActivityAccessors;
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
         * Keeps the module after passing it through f8.b_2.b. A second call replaces the first.
         */
        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = f8.b_2.b(activityComponent);
            return this;
        }

        /**
         * Both modules are handed to f8.b_2.a, with their class, before the injector is made. If a
         * setter was never called, that field is still null at this point.
         */
        public RecentSettingInjector build() {
            f8.b_2.a(activityModule, ActivityModule.class);
            f8.b_2.a(recentSettingModule, RecentSettingModule.class);
            return new RecentSettingComponentImpl(activityModule, recentSettingModule);
        }

        public Builder module(RecentSettingModule recentSettingModule) {
            this.recentSettingModule = f8.b_2.b(recentSettingModule);
            return this;
        }

        private Builder() {}
    }

    /**
     * The provider fields are raw o9.a_2, so get() yields Object. The casts in
     * injectRecentSettingView are the only type check, and it happens at inject time.
     */
    private static final class RecentSettingComponentImpl implements RecentSettingInjector {
        private o9.a_2 modelProvider;
        private o9.a_2 presenterProvider;
        private o9.a_2 preferencesProvider;
        private o9.a_2 altPreferencesProvider;
        private o9.a_2 itemIdsProvider;
        private o9.a_2 adapterProvider;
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
            modelProvider = f8.a_2.a(RecentSettingModelFactory.create(module));
            presenterProvider = f8.a_2.a(RecentSettingPresenterFactory.create(module, modelProvider));
            preferencesProvider = f8.a_2.a(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(activityModule));
            itemIdsProvider = f8.a_2.a(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            // The adapter and the view both take their item ids from itemIdsProvider.
            adapterProvider = f8.a_2.a(RecentSettingAdapterFactory.create(module, itemIdsProvider));
        }

        /**
         * Sets the presenter, then the adapter, then the item ids, and returns the same view.
         */
        private RecentSettingView injectRecentSettingView(RecentSettingView view) {
            ViewPresenterBinder.injectPresenter(view, (RecentSettingPresenter) presenterProvider.get());
            ItemsActivityAccessors.injectAdapter(view, (AppSelectableAdapter) adapterProvider.get());
            ItemsActivityAccessors.injectItemIds(view, (ItemIds.Holder) itemIdsProvider.get());
            return view;
        }

        @Override
        public void inject(RecentSettingView view) {
            injectRecentSettingView(view);
        }
    }
}
