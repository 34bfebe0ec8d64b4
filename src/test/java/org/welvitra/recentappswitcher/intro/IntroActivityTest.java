/*
 * Robolectric tests for IntroActivity's page flow and its permission page. Before each test, both
 * the overlay permission and usage access are denied. One test steps through four intro pages to
 * the permission page and finishes the activity from there. The other opens the permission page
 * directly and checks that each permission row is coloured by whether it is granted. It also
 * checks that returning to the screen without a grant raises a new prompt.
 */
package org.welvitra.recentappswitcher.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.welvitra.recentappswitcher.R;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * Expected background colour of a granted permission row; RED is the colour of a row still
     * missing.
     */
    private static final int GREEN = 0xFF2E7D32;
    private static final int RED = 0xFFD84315;

    @Before
    public void noPermissions() {
        ShadowSettings.setCanDrawOverlays(false);
        // MODE_IGNORED leaves usage access denied for this app.
        usageAccess(AppOpsManager.MODE_IGNORED);
    }

    @Test
    public void introPagesThenThePermissionPage() {
        IntroActivity activity = Robolectric.setupActivity(IntroActivity.class);
        // Next advances one page at a time, and the looper must idle for each fragment change to
        // take effect.
        for (int i = 0; i < 4; i++) {
            assertTrue(page(activity) instanceof IntroFragment);
            activity.findViewById(R.id.introNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page(activity) instanceof PermissionFragment);
        activity.findViewById(R.id.introNext).performClick();
        // Next on the permission page ends the intro.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsTurnGreenOnceGrantedAndAReturnWithoutGrantAsksAgain() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class).putExtra("page", 4)).setup();
        IntroActivity activity = controller.get();
        assertEquals(RED, rowColor(activity, R.id.overlayPermissionRow));
        assertEquals(RED, rowColor(activity, R.id.usagePermissionRow));

        // Keeps the dialog shown before, so the check below can tell a new prompt apart from it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.usagePermissionRow).performClick();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // Pausing and resuming stands for coming back from the settings screen; with the overlay
        // permission still missing, a fresh prompt appears.
        controller.pause().resume();
        AlertDialog request = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, request);
        assertEquals(activity.getString(R.string.overlayPermissionMissing), shadowOf(request).getMessage().toString());

        ShadowSettings.setCanDrawOverlays(true);
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // With both permissions now granted, the next resume recolours both rows.
        controller.pause().resume();
        assertEquals(GREEN, rowColor(activity, R.id.overlayPermissionRow));
        assertEquals(GREEN, rowColor(activity, R.id.usagePermissionRow));
    }

    private static android.app.Fragment page(IntroActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.introContainer);
    }

    private static int rowColor(IntroActivity activity, int id) {
        View row = activity.findViewById(id);
        // The row background is a GradientDrawable, so its colour is read from its default colour
        // state.
        return ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
    }

    private static void usageAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the usage-stats mode for this app's own uid and package, which the permission page
        // checks.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }
}
