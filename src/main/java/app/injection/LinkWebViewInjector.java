package app.injection;

import org.welvitra.recentappswitcher.linkweb.LinkWebView;

/**
 * Injects a LinkWebView. Building it needs both LinkWebModule and ActivityModule.
 */
@ScopeBatch
@Component(modules = {LinkWebModule.class, ActivityModule.class})
public interface LinkWebViewInjector {
    void inject(LinkWebView view);
}
