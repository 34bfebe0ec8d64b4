/*
 * Builds an injector for a CacheClearFragment from an ActivityModule and a ScreenModule. Both
 * modules must be set on the Builder before build(), which creates only the preferences provider;
 * the returned lambda binds a presenter and an adapter to each fragment it is given.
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
import app.mvp.AdapterBinder;
import app.mvp.DialogPresenterBinder;
import app.search.CacheClearFragment;

/**
 * Injects the cache-clearing helper of the main screen with ScreenModule's list and presenter.
 */
public abstract class SettingsComponent {
    public static Builder builder() {
        return new Builder();
    }

    public interface Injector {
        void inject(CacheClearFragment fragment);
    }

    public static final class Builder {
        private ActivityModule module;
        private ScreenModule screenModule;

        private Builder() {
        }

        public Builder setModule(ActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setScreenModule(ScreenModule screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        public Injector build() {
            Preconditions.checkBuilderRequirement(module, ActivityModule.class);
            Preconditions.checkBuilderRequirement(screenModule, ScreenModule.class);
            // Only the combined preferences are cached; they are made from the main and alternate
            // preferences on first use and reused across injections.
            Provider preferences = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(module,
                    ProvidePreferencesFactory.create(module), ProvideAltPreferencesFactory.create(module)));
            return fragment -> {
                // provideSpinner is called directly on each inject, with no DoubleCheck around it,
                // so any sharing of the presenter depends on ScreenModule.
                DialogPresenterBinder.bindPresenter(fragment, screenModule.provideSpinner());
                // createAdapter also runs on each inject, after the presenter is bound.
                AdapterBinder.bindAdapter(fragment, screenModule.createAdapter((CombinedPreferences) preferences.get()));
            };
        }
    }
}
