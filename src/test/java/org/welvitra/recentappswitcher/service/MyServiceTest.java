/*
 * Robolectric test that creates MyService and gives it one start command. It then checks that the
 * service went to the foreground with notification id 1 on channel "2323", a channel registered
 * under the name "My Background Service", with the title "Edge Switcher is running" and its text.
 */
package org.welvitra.recentappswitcher.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    @Test
    public void startGoesForegroundWithItsNotification() {
        // startCommand(0, 1) delivers flags 0 and start id 1.
        MyService service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("2323", notification.getChannelId());
        // The channel must be registered with NotificationManager as well as named on the
        // notification.
        assertEquals("My Background Service", RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class).getNotificationChannel("2323").getName());
        assertEquals("Edge Switcher is running",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Call service foreground", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
