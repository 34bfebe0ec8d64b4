// PLACEHOLDER (owned by group D): the screen ItemsActivity or MyApplication names by its class.
package org.welvitra.recentappswitcher.linkweb;

import android.app.Activity;

public class LinkWebView extends Activity {
}
