/*
 * Builds the General tab's injector. The Builder requires both modules before build(); the
 * implementation creates two cached providers once, and inject() hands each SettingsFragment the
 * presenter and the main preferences from them, so every fragment filled by one injector shares
 * both instances.
 */
package app.injection;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.di.ActivityModule;
import app.di.ProvidePreferencesFactory;
import app.mvp.FragmentPresenterBinder;
import app.settings.ReviewRequestPresenter;
import app.settings.SettingsFragment;
import app.settings.SettingsFragmentAccessor;

/**
 * Builds the General tab's injector from an ActivityModule and a ViewHolderModule: the tab gets
 * its presenter and the main preferences.
 */
public abstract class SettingsComponentFactory {
    public static Builder builder() {
        return new Builder();
    }

    public interface Injector {
        void inject(SettingsFragment view);
    }

    public static final class Builder {
        private ActivityModule appModule;
        private ViewHolderModule viewHolderModule;

        private Builder() {
        }

        public Builder setAppModule(ActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setViewHolderModule(ViewHolderModule viewHolderModule) {
            this.viewHolderModule = Preconditions.checkNotNull(viewHolderModule);
            return this;
        }

        /**
         * Either missing module throws IllegalStateException here, naming its class.
         */
        public Injector build() {
            Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(viewHolderModule, ViewHolderModule.class);
            return new SettingsComponentImpl(appModule, viewHolderModule);
        }
    }

    private static final class SettingsComponentImpl implements Injector {
        /**
         * The raw Provider types are why inject() must cast what they return.
         */
        private final Provider presenterProvider;
        private final Provider preferencesProvider;

        private SettingsComponentImpl(ActivityModule appModule, ViewHolderModule viewHolderModule) {
            // DoubleCheck makes ReviewPresenterFactory's presenter once, on the first inject, and
            // returns it afterwards.
            presenterProvider = DoubleCheck.provider(ReviewPresenterFactory.create(viewHolderModule));
            preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModule));
        }

        @Override
        public void inject(SettingsFragment view) {
            FragmentPresenterBinder.bindPresenter(view, (ReviewRequestPresenter) presenterProvider.get());
            // Preferences are set after the presenter is bound; both come from caches, so repeated
            // injections do not fetch them again.
            SettingsFragmentAccessor.injectPreferences(view, (SharedPreferences) preferencesProvider.get());
        }
    }
}
