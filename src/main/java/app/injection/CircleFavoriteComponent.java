/*
 * Builds an injector for a BluetoothFragment from an ActivityModule and a
 * CircleFavoriteListModule. Both modules must be set on the Builder before build(), which creates
 * the providers once; the returned lambda then binds a presenter and an adapter to each fragment
 * it is given.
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
import app.mvp.AppsPresenter;
import app.mvp.DialogPresenterBinder;
import app.search.BluetoothFragment;

/**
 * Injects the main screen's action-items helper with CircleFavoriteListModule's list and
 * presenter.
 */
public abstract class CircleFavoriteComponent {
    public static Builder builder() {
        return new Builder();
    }

    public interface Injector {
        void inject(BluetoothFragment fragment);
    }

    public static final class Builder {
        private ActivityModule module;
        private CircleFavoriteListModule listModule;

        private Builder() {
        }

        public Builder setModule(ActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setCircleFavoriteListModule(CircleFavoriteListModule listModule) {
            this.listModule = Preconditions.checkNotNull(listModule);
            return this;
        }

        public Injector build() {
            // Throws IllegalStateException if the matching setter was never called.
            Preconditions.checkBuilderRequirement(module, ActivityModule.class);
            Preconditions.checkBuilderRequirement(listModule, CircleFavoriteListModule.class);
            // DoubleCheck keeps the first presenter, so every fragment injected by this one
            // injector shares it.
            Provider presenter = DoubleCheck.provider(BasePresenterFactory.create(listModule));
            Provider preferences = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(module,
                    ProvidePreferencesFactory.create(module), ProvideAltPreferencesFactory.create(module)));
            return fragment -> {
                DialogPresenterBinder.bindPresenter(fragment, (AppsPresenter) presenter.get());
                // The adapter is not cached: createAdapter runs on each inject and uses the
                // module's own fragment, not the one passed in, so that fragment must already have
                // an activity.
                AdapterBinder.bindAdapter(fragment, listModule.createAdapter((CombinedPreferences) preferences.get()));
            };
        }
    }
}
