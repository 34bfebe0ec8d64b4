/*
 * Component interface that fills a LinkWebView's injected members from LinkWebModule and the
 * app.di ActivityModule, under ScopeBatch.
 */
package app.injection;

import app.di.ActivityModule;
import dagger.Component;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;

@ScopeBatch
@Component(modules = {LinkWebModule.class, ActivityModule.class})
public interface LinkWebViewInjector {
    void inject(LinkWebView view);
}
