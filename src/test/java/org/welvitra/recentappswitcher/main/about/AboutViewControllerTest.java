/*
 * Robolectric test of the about screen. It clears the first-start flag, then checks that the
 * version row shows the build's version name and that tapping the other-apps row starts a view
 * intent for an https address.
 */
package org.welvitra.recentappswitcher.main.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welvitra.recentappswitcher.BuildConfig;
import org.welvitra.recentappswitcher.R;

@RunWith(RobolectricTestRunner.class)
public class AboutViewControllerTest {

    @Test
    public void showsTheVersionAndALinkOpensItsPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)
                .edit().putBoolean("firstStart", false).commit();
        AboutViewController activity = Robolectric.buildActivity(AboutViewController.class).setup().get();
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) activity.findViewById(R.id.version)).getText().toString());
        activity.findViewById(R.id.other_apps).performClick();
        // getNextStartedActivity takes the intent the click started off Robolectric's record. Only
        // its action and the scheme of its data are checked, not the full address.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https", intent.getData().getScheme());
    }
}
