/*
 * Empty activity that inherits everything from Activity unchanged.
 */
package org.welvitra.recentappswitcher;

import android.app.Activity;

public class MainActivity extends Activity {
}
