// PLACEHOLDER (owned by issue 13): the main screen, which the panels' settings button opens.
package org.welvitra.recentappswitcher.main;

import android.app.Activity;

public class MainView extends Activity {
}
