package app.injection;

import app.di.ActivityModule;
import app.di.ProvidePreferencesFactory;
import app.edge.DrasaVanFragment;
import app.edge.DrasaVanPresenter;
import app.mvp.FragmentPresenterBinder;

/**
 * Builds the injector that fills an {@link DrasaVanFragment} from {@link ActivityModule} and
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
         * Keeps the module after passing it through f8.b_2.b. A second call replaces the first.
         */
        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = f8.b_2.b(activityComponent);
            return this;
        }

        /**
         * Both modules are given to f8.b_2.a, with their class, before construction. If a setter
         * was skipped, that field is null here.
         */
        public PreferenceInjector build() {
            f8.b_2.a(activityModule, ActivityModule.class);
            f8.b_2.a(preferenceModule, PreferenceModule.class);
            return new PreferenceComponentImpl(activityModule, preferenceModule);
        }

        public Builder module(PreferenceModule module) {
            preferenceModule = f8.b_2.b(module);
            return this;
        }

        private Builder() {}
    }

    /**
     * Raw o9.a_2 fields, so get() returns Object and the presenter is cast only at inject time.
     */
    private static final class PreferenceComponentImpl implements PreferenceInjector {
        private o9.a_2 preferencesProvider;
        private o9.a_2 storeProvider;
        private o9.a_2 presenterProvider;
        private final PreferenceComponentImpl preferenceComponentImpl = this;

        private PreferenceComponentImpl(ActivityModule activityModule, PreferenceModule module) {
            initialize(activityModule, module);
        }

        /**
         * A chain: preferences feed the store, and the store feeds the presenter. Each line must
         * stay below the one whose provider it receives, or that factory is handed null.
         */
        private void initialize(ActivityModule activityModule, PreferenceModule module) {
            preferencesProvider = f8.a_2.a(ProvidePreferencesFactory.create(activityModule));
            storeProvider = f8.a_2.a(PreferenceStoreFactory.create(module, preferencesProvider));
            presenterProvider = f8.a_2.a(PreferencePresenterFactory.create(module, storeProvider));
        }

        /**
         * Only the presenter is set. The store reaches the fragment only through it.
         */
        private DrasaVanFragment injectDrasaVanFragment(DrasaVanFragment view) {
            FragmentPresenterBinder.injectPresenter(view, (DrasaVanPresenter) presenterProvider.get());
            return view;
        }

        @Override
        public void inject(DrasaVanFragment view) {
            injectDrasaVanFragment(view);
        }
    }
}
