// PLACEHOLDER (owned by group D): the screen ItemsActivity or MyApplication names by its class.
package org.welvitra.recentappswitcher.main.moreSetting;

import android.app.Activity;

public class MoreSettingViewController extends Activity {
}
