/*
 * Builds a component that injects an ActionFragment with a presenter and an app list adapter,
 * taking both from two modules. The Builder collects the modules, and build() passes them to the
 * private implementation. Its constructor wires providers together: the presenter comes from the
 * action module, while the adapter depends on combined preferences assembled from the activity
 * module's two preference sources. Nothing is created until inject first calls get().
 */
package app.injection;

import android.content.SharedPreferences;

import app.action.ActionFragment;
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

/**
 * Fills an ActionFragment with its query and list adapter, made once per component from an
 * ActivityModule and an ActionModule; build() throws IllegalStateException if either is unset.
 */
public abstract class ActionComponent {

    public abstract void inject(ActionFragment fragment);

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private ActionModule actionModule;

        private Builder() {
        }

        public Builder setModule(ActivityModule activityModule) {
            // Rejects null at once with a NullPointerException, so a bad module shows up here
            // rather than as a missing module at build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setActionModule(ActionModule actionModule) {
            this.actionModule = Preconditions.checkNotNull(actionModule);
            return this;
        }

        public ActionComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(actionModule, ActionModule.class);
            return new ActionComponentImpl(activityModule, actionModule);
        }
    }

    private static final class ActionComponentImpl extends ActionComponent {
        private final Provider<FolderBasePresenter> presenterProvider;
        private final Provider<AppListAdapter2> listProvider;

        @SuppressWarnings("unchecked")
        private ActionComponentImpl(ActivityModule activityModule, ActionModule actionModule) {
            // DoubleCheck memoises the result, so every inject on one component receives the same
            // presenter; a null from newPresenter throws a NullPointerException on the first
            // get().
            presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(actionModule.newPresenter()));
            Provider<SharedPreferences> altPreferences = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
            Provider<SharedPreferences> preferences = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            // The combined preferences wrap two single-instance preference providers, so the
            // activity module creates the alt and plain preferences only once per component.
            Provider<CombinedPreferences> combined = DoubleCheck.provider(
                    ProvideCombinedPreferencesFactory.create(activityModule, altPreferences, preferences));
            listProvider = DoubleCheck.provider(ActivityListFactory.create(actionModule, combined));
        }

        @Override
        public void inject(ActionFragment fragment) {
            // The presenter is bound before the adapter, and each get() here starts that
            // provider's lazy creation chain on its first call.
            DialogPresenterBinder.bindPresenter(fragment, presenterProvider.get());
            FolderDialogBinder.bindAdapter(fragment, listProvider.get());
        }
    }
}
