package app.injection;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.ids.ItemIds;
import app.mvp.ViewPresenterBinder;
import app.shortcut.list.RealmIconAdapter;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingMembersInjector;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingPresenter;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingView;

/**
 * Builds the injector that fills a {@link FolderSettingView} from {@link ActivityModule} and
 * {@link FolderSettingModule}.
 */
public abstract class FolderSettingComponent {
    /**
     * Entry point. Call both appComponent and module before build.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private FolderSettingModule folderSettingModule;

        /**
         * Keeps the module after passing it through f8.b_2.b. The parameter is an ActivityModule
         * despite its name.
         */
        public Builder appComponent(ActivityModule folderSettingComponent) {
            activityModule = f8.b_2.b(folderSettingComponent);
            return this;
        }

        /**
         * Both modules go to f8.b_2.a, with their class, before the injector is made. If a setter
         * was never called, that field is null here.
         */
        public FolderSettingInjector build() {
            f8.b_2.a(activityModule, ActivityModule.class);
            f8.b_2.a(folderSettingModule, FolderSettingModule.class);
            return new FolderSettingComponentImpl(activityModule, folderSettingModule);
        }

        public Builder module(FolderSettingModule folderSettingModule) {
            this.folderSettingModule = f8.b_2.b(folderSettingModule);
            return this;
        }

        private Builder() {}
    }

    /**
     * The provider fields are raw o9.a_2, so get() yields Object. The casts in
     * injectFolderSettingView are the only type check, at inject time.
     */
    private static final class FolderSettingComponentImpl implements FolderSettingInjector {
        private o9.a_2 modelProvider;
        private o9.a_2 presenterProvider;
        private o9.a_2 preferencesProvider;
        private o9.a_2 altPreferencesProvider;
        private o9.a_2 itemIdsProvider;
        private o9.a_2 adapterProvider;
        private final FolderSettingComponentImpl folderSettingComponentImpl = this;

        private FolderSettingComponentImpl(ActivityModule activityModule, FolderSettingModule module) {
            initialize(activityModule, module);
        }

        /**
         * Each factory receives the current value of the provider fields it is given. The
         * presenter must follow the model, itemIds must follow both preference providers, and the
         * adapter must follow itemIds, or null is passed on.
         */
        private void initialize(ActivityModule activityModule, FolderSettingModule module) {
            modelProvider = f8.a_2.a(FolderSettingModelFactory.create(module));
            presenterProvider = f8.a_2.a(FolderSettingPresenterFactory.create(module, modelProvider));
            preferencesProvider = f8.a_2.a(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(activityModule));
            itemIdsProvider = f8.a_2.a(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            adapterProvider = f8.a_2.a(FolderSettingAdapterFactory.create(module, itemIdsProvider));
        }

        /**
         * Sets the presenter, then the adapter, then the item ids. The adapter and the view share
         * itemIdsProvider as their source, and the same view is returned.
         */
        private FolderSettingView injectFolderSettingView(FolderSettingView view) {
            ViewPresenterBinder.injectPresenter(view, (FolderSettingPresenter) presenterProvider.get());
            FolderSettingMembersInjector.injectAdapter(view, (RealmIconAdapter) adapterProvider.get());
            FolderSettingMembersInjector.injectItemIds(view, (ItemIds.Holder) itemIdsProvider.get());
            return view;
        }

        @Override
        public void inject(FolderSettingView view) {
            injectFolderSettingView(view);
        }
    }
}
