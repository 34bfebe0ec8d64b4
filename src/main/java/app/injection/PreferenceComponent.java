package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.di.ActivityModule;
import app.di.ProvidePreferencesFactory;
import app.edge.EdgeSettingsFragment;
import app.edge.EdgeSettingsPresenter;
import app.mvp.FragmentPresenterBinder;

/**
 * Builds the injector that fills an {@link EdgeSettingsFragment} from {@link ActivityModule} and
 * {@link PreferenceModule}.
 */
public abstract class PreferenceComponent {
    /**
     * Entry point. Call both appComponent and module before build.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private PreferenceModule preferenceModule;

        /**
         * Keeps the module after passing it through Preconditions.checkNotNull. A second call replaces the first.
         */
        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Both modules are given to Preconditions.checkBuilderRequirement, with their class, before construction. If a setter
         * was skipped, that field is null here.
         */
        public PreferenceInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(preferenceModule, PreferenceModule.class);
            return new PreferenceComponentImpl(activityModule, preferenceModule);
        }

        public Builder module(PreferenceModule module) {
            preferenceModule = Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {}
    }

    /**
     * Raw Provider fields, so get() returns Object and the presenter is cast only at inject time.
     */
    private static final class PreferenceComponentImpl implements PreferenceInjector {
        private Provider preferencesProvider;
        private Provider storeProvider;
        private Provider presenterProvider;
        private final PreferenceComponentImpl preferenceComponentImpl = this;

        private PreferenceComponentImpl(ActivityModule activityModule, PreferenceModule module) {
            initialize(activityModule, module);
        }

        /**
         * A chain: preferences feed the store, and the store feeds the presenter. Each line must
         * stay below the one whose provider it receives, or that factory is handed null.
         */
        private void initialize(ActivityModule activityModule, PreferenceModule module) {
            preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            storeProvider = DoubleCheck.provider(PreferenceStoreFactory.create(module, preferencesProvider));
            presenterProvider = DoubleCheck.provider(PreferencePresenterFactory.create(module, storeProvider));
        }

        /**
         * Only the presenter is set. The store reaches the fragment only through it.
         */
        private EdgeSettingsFragment injectEdgeSettingsFragment(EdgeSettingsFragment view) {
            FragmentPresenterBinder.bindPresenter(view, (EdgeSettingsPresenter) presenterProvider.get());
            return view;
        }

        @Override
        public void inject(EdgeSettingsFragment view) {
            injectEdgeSettingsFragment(view);
        }
    }
}
