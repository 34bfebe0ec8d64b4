/*
 * Assembles the dependency graph for a FolderSettingView. A Builder collects an ActivityModule and
 * a FolderSettingModule, build() checks both, and the implementation wires the providers in
 * initialize and pushes their values into the view on inject. The presenter depends on a model,
 * and the adapter depends on a CombinedPreferences made from two preference providers, so
 * initialize creates the providers in dependency order. Every provider is wrapped in DoubleCheck,
 * so within one built injector each value is created once and shared by all inject calls.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.ids.CombinedPreferences;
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
     * Each call returns a new, empty Builder; both setters must be called before build().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private FolderSettingModule folderSettingModule;

        /**
         * Keeps the module after passing it through Preconditions.checkNotNull. The parameter is an ActivityModule
         * despite its name.
         */
        public Builder appComponent(ActivityModule folderSettingComponent) {
            activityModule = Preconditions.checkNotNull(folderSettingComponent);
            return this;
        }

        /**
         * Both modules go to Preconditions.checkBuilderRequirement, with their class, before the injector is made. If a setter
         * was never called, that field is null here.
         */
        public FolderSettingInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(folderSettingModule, FolderSettingModule.class);
            return new FolderSettingComponentImpl(activityModule, folderSettingModule);
        }

        /**
         * A null is rejected at once through Preconditions.checkNotNull; a later call replaces an
         * earlier module.
         */
        public Builder module(FolderSettingModule folderSettingModule) {
            this.folderSettingModule = Preconditions.checkNotNull(folderSettingModule);
            return this;
        }

        /**
         * Private, so a Builder can be obtained only through newBuilder().
         */
        private Builder() {}
    }

    /**
     * The provider fields are raw Provider, so get() yields Object. The casts in
     * injectFolderSettingView are the only type check, at inject time.
     */
    private static final class FolderSettingComponentImpl implements FolderSettingInjector {
        private Provider modelProvider;
        private Provider presenterProvider;
        private Provider preferencesProvider;
        private Provider altPreferencesProvider;
        private Provider itemIdsProvider;
        private Provider adapterProvider;
        private final FolderSettingComponentImpl folderSettingComponentImpl = this;

        private FolderSettingComponentImpl(ActivityModule activityModule, FolderSettingModule module) {
            initialize(activityModule, module);
        }

        /**
         * Order matters: each factory gets provider fields set on earlier lines, so moving a line
         * above its inputs would hand that factory a null provider.
         */
        private void initialize(ActivityModule activityModule, FolderSettingModule module) {
            // DoubleCheck memoizes, so the presenter receives the same model instance the graph
            // keeps.
            modelProvider = DoubleCheck.provider(FolderSettingModelFactory.create(module));
            presenterProvider = DoubleCheck.provider(FolderSettingPresenterFactory.create(module, modelProvider));
            preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
            // The merged preferences are memoized once and feed both the adapter factory below and
            // the menu listener set in injectFolderSettingView.
            itemIdsProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            adapterProvider = DoubleCheck.provider(FolderSettingAdapterFactory.create(module, itemIdsProvider));
        }

        /**
         * Providers are first read here, so the presenter, adapter and preferences are created on
         * the first inject, not in build(); the presenter is bound before the listeners.
         */
        private FolderSettingView injectFolderSettingView(FolderSettingView view) {
            ViewPresenterBinder.injectPresenter(view, (FolderSettingPresenter) presenterProvider.get());
            FolderSettingMembersInjector.injectListener(view, (RealmIconAdapter) adapterProvider.get());
            FolderSettingMembersInjector.injectMenuListener(view, (CombinedPreferences) itemIdsProvider.get());
            return view;
        }

        /**
         * Another inject on this instance reuses the cached presenter, adapter and preferences
         * rather than building new ones.
         */
        @Override
        public void inject(FolderSettingView view) {
            injectFolderSettingView(view);
        }
    }
}
