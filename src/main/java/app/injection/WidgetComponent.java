/*
 * Assembles the dependency graph for a ShortcutPickerFragment. A Builder collects an
 * ActivityModule and a WidgetModule2, build() checks both, and the implementation wires the
 * providers in initialize and hands their values to the fragment on inject. The list adapter
 * depends on a CombinedPreferences made from two preference providers, while the presenter and the
 * resolve-info adapter need only the module. Each provider is wrapped in DoubleCheck, so within
 * one built injector every value is made once and reused by later inject calls.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.folder2.FolderBasePresenter;
import app.folder2.FolderDialogBinder;
import app.mvp.DialogPresenterBinder;
import app.shortcut.ShortcutPickerBinder;
import app.shortcut.ShortcutPickerFragment;
import app.shortcut.list.AppListAdapter2;
import app.shortcut.list.ResolveInfoAdapter;

/**
 * Builds the injector that fills a {@link ShortcutPickerFragment} from {@link ActivityModule} and
 * {@link WidgetModule2}.
 */
public abstract class WidgetComponent {
    /**
     * Each call returns a new, empty Builder; module and appComponent must both be set before
     * build().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private WidgetModule2 widgetModule;

        /**
         * Keeps the module after passing it through Preconditions.checkNotNull. A later call replaces an earlier
         * one.
         */
        public Builder module(WidgetModule2 module) {
            widgetModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * A null is rejected at once through Preconditions.checkNotNull; a later call replaces the
         * earlier module.
         */
        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Both modules go to Preconditions.checkBuilderRequirement, with their class, before the injector is made. If a setter
         * was never called, that field is still null here.
         */
        public WidgetInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(widgetModule, WidgetModule2.class);
            return new WidgetComponentImpl(activityModule, widgetModule);
        }

        /**
         * Private, so a Builder is obtained only through newBuilder().
         */
        private Builder() {}
    }

    /**
     * The raw Provider fields make get() return Object. The casts in injectShortcutPickerFragment
     * check the types, only at inject time.
     */
    private static final class WidgetComponentImpl implements WidgetInjector {
        private Provider presenterProvider;
        private Provider preferencesProvider;
        private Provider altPreferencesProvider;
        private Provider itemIdsProvider;
        private Provider listAdapterProvider;
        private Provider adapterProvider;
        private final WidgetComponentImpl widgetComponentImpl = this;

        private WidgetComponentImpl(ActivityModule activityModule, WidgetModule2 module) {
            initialize(activityModule, module);
        }

        /**
         * Order matters where a factory takes provider fields: the preference providers must be
         * set before itemIdsProvider, and itemIdsProvider before listAdapterProvider, or a null
         * provider would be passed in.
         */
        private void initialize(ActivityModule activityModule, WidgetModule2 module) {
            presenterProvider = DoubleCheck.provider(WidgetPresenterFactory.create(module));
            preferencesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
            // Memoized, so the list adapter gets the same merged preferences for the life of this
            // injector.
            itemIdsProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            listAdapterProvider = DoubleCheck.provider(WidgetListAdapterFactory.create(module, itemIdsProvider));
            // Takes only the module, so its place in initialize does not depend on other
            // providers.
            adapterProvider = DoubleCheck.provider(WidgetAdapterFactory.create(module));
        }

        /**
         * Providers are first read here, so the presenter and both adapters are created on the
         * first inject, not in build(); the presenter is bound before the adapters.
         */
        private ShortcutPickerFragment injectShortcutPickerFragment(ShortcutPickerFragment view) {
            DialogPresenterBinder.bindPresenter(view, (FolderBasePresenter) presenterProvider.get());
            FolderDialogBinder.bindAdapter(view, (AppListAdapter2) listAdapterProvider.get());
            ShortcutPickerBinder.setAdapter(view, (ResolveInfoAdapter) adapterProvider.get());
            return view;
        }

        /**
         * A second inject reuses the cached presenter and adapters instead of making new ones.
         */
        @Override
        public void inject(ShortcutPickerFragment view) {
            injectShortcutPickerFragment(view);
        }
    }
}
