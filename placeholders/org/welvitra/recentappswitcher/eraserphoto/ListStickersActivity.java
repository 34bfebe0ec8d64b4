// PLACEHOLDER (owned by group D): the screen ItemsActivity or MyApplication names by its class.
package org.welvitra.recentappswitcher.eraserphoto;

import android.app.Activity;

public class ListStickersActivity extends Activity {
}
