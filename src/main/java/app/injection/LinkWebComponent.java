/*
 * Builds the injector that fills a LinkWebView with a presenter and a list adapter. The Builder
 * requires both modules before build(); the implementation then sets up every provider once,
 * cached with DoubleCheck, so each view filled by one injector receives the same presenter and
 * adapter.
 */
package app.injection;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.mvp.ViewPresenterBinder;
import app.shortcut.list.AppListAdapter2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.linkweb.LinkWebPresenter;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;
import org.welvitra.recentappswitcher.linkweb.LinkWebViewInjector;

/**
 * Builds the {@link app.injection.LinkWebViewInjector} that fills a LinkWebView from
 * {@link ActivityModule} and {@link LinkWebModule}: its presenter and its list adapter.
 */
public abstract class LinkWebComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private LinkWebModule linkWebModule;

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder linkWebModule(LinkWebModule linkWebModule) {
            this.linkWebModule = Preconditions.checkNotNull(linkWebModule);
            return this;
        }

        /**
         * The qualified name is needed because the imported LinkWebViewInjector, from the linkweb
         * package, is a different class whose static setter inject() uses.
         */
        public app.injection.LinkWebViewInjector build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(linkWebModule, LinkWebModule.class);
            return new LinkWebComponentImpl(activityModule, linkWebModule);
        }

        private Builder() {}
    }

    private static final class LinkWebComponentImpl implements app.injection.LinkWebViewInjector {
        private final Provider<LinkWebPresenter> presenterProvider;
        private final Provider<AppListAdapter2> adapterProvider;

        private LinkWebComponentImpl(ActivityModule activityModule, LinkWebModule module) {
            // The presenter factory is handed its own cached data-source provider, so the data
            // source is made at most once.
            presenterProvider = DoubleCheck.provider(LinkWebFactory.create(module,
                    DoubleCheck.provider(LinkWebDataSourceFactory.create(module))));
            // The main and alternate preferences are each cached before being combined, and the
            // combined preferences are cached again by the wrapper around
            // ProvideCombinedPreferencesFactory.
            Provider preferences = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
            Provider altPreferences = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
            adapterProvider = DoubleCheck.provider(LinkWebAdapterFactory.create(module,
                    DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(activityModule, preferences, altPreferences))));
        }

        @Override
        public void inject(LinkWebView view) {
            // The providers are only read here, so nothing is created until the first view is
            // injected.
            ViewPresenterBinder.injectPresenter(view, presenterProvider.get());
            LinkWebViewInjector.setLinkWebController(view, adapterProvider.get());
        }
    }
}
