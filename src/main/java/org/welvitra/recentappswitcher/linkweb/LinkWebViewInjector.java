/*
 * Static setters that put a list adapter and a selected icon pack straight into a LinkWebView's
 * adapter and selectedApp fields, with no checks.
 */
package org.welvitra.recentappswitcher.linkweb;

import org.welvitra.recentappswitcher.IconPackManager;
import app.shortcut.list.AppListAdapter2;

public abstract class LinkWebViewInjector {
    public static void setLinkWebController(LinkWebView target, AppListAdapter2 linkWebController) {
        target.adapter = linkWebController;
    }

    public static void setLinkWebAction(LinkWebView target, IconPackManager.IconPack action) {
        target.selectedApp = action;
    }
}
