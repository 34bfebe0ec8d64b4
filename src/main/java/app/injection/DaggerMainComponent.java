/*
 * Wires the app list screen. The builder takes an app.di ActivityModule and a ListModule, and the
 * component links their factories into cached providers. ListModelFactory supplies the presenter
 * from ListModule alone. ListAdapterFactory needs a CombinedPreferences built from two
 * SharedPreferences providers. inject() binds the presenter and the adapter into an
 * AppListFragment.
 */
package app.injection;

import android.content.SharedPreferences;
import app.applist.AppListFragment;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.folder2.FolderBasePresenter;
import app.folder2.FolderDialogBinder;
import app.ids.CombinedPreferences;
import app.mvp.DialogPresenterBinder;
import app.shortcut.list.AppListAdapter2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DaggerMainComponent {

    public static DaggerMainComponent.MainComponentBuilder builder() {
        return new DaggerMainComponent.MainComponentBuilder();
    }

    /**
     * The setters reject null with NullPointerException, chain, and may run in any order. Setting
     * a module twice keeps the later one.
     */
    public static final class MainComponentBuilder {

        private ActivityModule appModule;
        private ListModule listModule;

        private MainComponentBuilder() {}

        public MainComponentBuilder setListModule(ListModule listModule) {
            this.listModule = Preconditions.checkNotNull(listModule);
            return this;
        }

        public MainComponentBuilder setAppModule(ActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * build() throws IllegalStateException if appModule or listModule was skipped.
         */
        public ViewInjector build() {
            Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(listModule, ListModule.class);
            return new MainComponentImpl(appModule, listModule);
        }
    }

    /**
     * Each provider is DoubleCheck-wrapped, so one component returns the same model and adapter on
     * every inject call. A fresh build() gives new instances.
     */
    private static final class MainComponentImpl implements ViewInjector {

        private final DaggerMainComponent.MainComponentImpl self = this;
        private Provider<SharedPreferences> activityProvider;
        private Provider<FolderBasePresenter> modelProvider;
        private Provider<SharedPreferences> contextProvider;
        private Provider<CombinedPreferences> controllerProvider;
        private Provider<AppListAdapter2> listProvider;

        private MainComponentImpl(ActivityModule appModule, ListModule listModule) {

            initialize(appModule, listModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule appModule, final ListModule listModule) {
            // Assignment order follows the dependencies. create() captures the field as it is at
            // that moment, so both SharedPreferences providers precede controllerProvider, and
            // controllerProvider precedes listProvider. Swapping them would pass null providers.
            this.modelProvider = DoubleCheck.provider(ListModelFactory.create(listModule));

            this.contextProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(appModule));
            this.activityProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModule));
            this.controllerProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(appModule, contextProvider, activityProvider));
            this.listProvider = DoubleCheck.provider(ListAdapterFactory.create(listModule, controllerProvider));
        }


        @Override
        public void inject(AppListFragment fragment) {
            injectView(fragment);
        }


        private AppListFragment injectView(AppListFragment instance) {
            // Binding order is presenter, then adapter. Either get() builds its object only on the
            // first call.
            DialogPresenterBinder.bindPresenter(instance, modelProvider.get());
            FolderDialogBinder.bindAdapter(instance, listProvider.get());
            return instance;
        }
    }
}
