/*
 * Checks that the boot, quick-boot and user-present broadcasts start the edge overlay service.
 * After the service is listed as running, user-present starts nothing.
 */
package org.welvitra.recentappswitcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the broadcast, drains the main looper so the receiver runs, and returns the next
     * started service or null if none was started.
     */
    private Intent startedAfter(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheEdgeServiceAndUnlockOnlyWhenItIsNotRunning() {
        assertEquals(NewServiceView.class.getName(), startedAfter(Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());
        assertEquals(NewServiceView.class.getName(), startedAfter("android.intent.action.QUICKBOOT_POWERON").getComponent().getClassName());
        assertEquals(NewServiceView.class.getName(), startedAfter(Intent.ACTION_USER_PRESENT).getComponent().getClassName());

        // Makes the activity manager report NewServiceView as running; only the user-present case
        // is checked again under that state.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, NewServiceView.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        assertNull(startedAfter(Intent.ACTION_USER_PRESENT));
    }
}
