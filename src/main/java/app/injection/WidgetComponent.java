package app.injection;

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
     * Entry point. Call both module and appComponent before build.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private WidgetModule2 widgetModule;

        /**
         * Keeps the module after passing it through f8.b_2.b. A later call replaces an earlier
         * one.
         */
        public Builder module(WidgetModule2 module) {
            widgetModule = f8.b_2.b(module);
            return this;
        }

        public Builder appComponent(ActivityModule activityComponent) {
            activityModule = f8.b_2.b(activityComponent);
            return this;
        }

        /**
         * Both modules go to f8.b_2.a, with their class, before the injector is made. If a setter
         * was never called, that field is still null here.
         */
        public WidgetInjector build() {
            f8.b_2.a(activityModule, ActivityModule.class);
            f8.b_2.a(widgetModule, WidgetModule2.class);
            return new WidgetComponentImpl(activityModule, widgetModule);
        }

        private Builder() {}
    }

    /**
     * The raw o9.a_2 fields make get() return Object. The casts in injectShortcutPickerFragment
     * check the types, only at inject time.
     */
    private static final class WidgetComponentImpl implements WidgetInjector {
        private o9.a_2 presenterProvider;
        private o9.a_2 preferencesProvider;
        private o9.a_2 altPreferencesProvider;
        private o9.a_2 itemIdsProvider;
        private o9.a_2 listAdapterProvider;
        private o9.a_2 adapterProvider;
        private final WidgetComponentImpl widgetComponentImpl = this;

        private WidgetComponentImpl(ActivityModule activityModule, WidgetModule2 module) {
            initialize(activityModule, module);
        }

        /**
         * Each factory receives the provider fields' current values. itemIdsProvider must be
         * assigned after both preference providers, and listAdapterProvider after itemIdsProvider,
         * or null is passed on.
         */
        private void initialize(ActivityModule activityModule, WidgetModule2 module) {
            presenterProvider = f8.a_2.a(WidgetPresenterFactory.create(module));
            preferencesProvider = f8.a_2.a(ProvidePreferencesFactory.create(activityModule));
            altPreferencesProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(activityModule));
            itemIdsProvider = f8.a_2.a(ProvideCombinedPreferencesFactory.create(activityModule, preferencesProvider,
                    altPreferencesProvider));
            listAdapterProvider = f8.a_2.a(WidgetListAdapterFactory.create(module, itemIdsProvider));
            // This adapter depends on the module only, so its place in the order is free.
            adapterProvider = f8.a_2.a(WidgetAdapterFactory.create(module));
        }

        /**
         * The presenter goes in first, then the list adapter, then the ResolveInfoAdapter. Item
         * ids reach the fragment only through the list adapter.
         */
        private ShortcutPickerFragment injectShortcutPickerFragment(ShortcutPickerFragment view) {
            DialogPresenterBinder.injectPresenter(view, (FolderBasePresenter) presenterProvider.get());
            FolderDialogBinder.injectAdapter(view, (AppListAdapter2) listAdapterProvider.get());
            ShortcutPickerBinder.injectAdapter(view, (ResolveInfoAdapter) adapterProvider.get());
            return view;
        }

        @Override
        public void inject(ShortcutPickerFragment view) {
            injectShortcutPickerFragment(view);
        }
    }
}
