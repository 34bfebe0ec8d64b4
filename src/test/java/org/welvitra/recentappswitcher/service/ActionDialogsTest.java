/*
 * Robolectric tests of the activities that show a dialog for a panel action: the volume bars, the
 * remove-edge time, an app's long-press dialog and the rotation bar. open() builds each activity
 * and advances the main looper 100 ms so its dialog is up before ShadowDialog is read. Seek bars
 * are moved with real touch events through drag(), so the checks cover what happens when a bar is
 * let go. writeSettings() sets the write-settings app-op, which decides whether the rotation bar
 * may change system settings.
 */
package org.welvitra.recentappswitcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.welvitra.recentappswitcher.R;

/** The dialogs that the panels' actions and long presses open. */
@RunWith(RobolectricTestRunner.class)
public class ActionDialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return activity;
    }

    /**
     * Sets the WRITE_SETTINGS app-op mode for this app's uid and package.
     */
    private void writeSettings(int mode) {
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** Drags the bar to the value and lets go, as a finger does. */
    private static void drag(SeekBar bar, int value) {
        // Maps the value onto the track between the paddings. For example, with width 220, padding
        // 10 on each side and max 10, the value 5 gives 10 + 200 * 5 / 10 = 110. Dividing by a
        // float keeps any fraction.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 100 ms apart. The bar takes its progress from the
        // touch position and stops tracking on the UP, which is when the activities act.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void volumeBarsSetTheirStreamsWhenLetGo() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        open(VolumeDialogActivity.class, new Intent(app, VolumeDialogActivity.class));
        SeekBar music = ShadowDialog.getLatestDialog().findViewById(R.id.music_seekBar);
        // Each bar's range is its stream's maximum volume, so a bar value is a volume step.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), music.getMax());

        drag(music, music.getMax() / 2);
        assertEquals(music.getMax() / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        SeekBar notifications = ShadowDialog.getLatestDialog().findViewById(R.id.noti_seekBar);
        // The notification bar sets STREAM_NOTIFICATION in the same way.
        drag(notifications, 1);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }

    @Test
    public void removeEdgeTimeIsStoredWhenLetGo() {
        open(RemoveEdgeDialogActivity.class, new Intent(app, RemoveEdgeDialogActivity.class));
        SeekBar time = ShadowDialog.getLatestDialog().findViewById(R.id.remove_edge_time_seekBar);
        // The bar opens at 10.
        assertEquals(10, time.getProgress());
        // Let go where it stood: the shown time is stored, not 0.
        drag(time, 10);
        // The default of 0 means only a written value passes.
        assertEquals(10, app.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE).getInt("remove_edge_time_key", 0));
        drag(time, 30);
        // Moving the bar to 30 shows "30s" and stores 30.
        assertEquals("30s", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.remove_edge_time_text)).getText().toString());
        assertEquals(30, app.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE).getInt("remove_edge_time_key", 0));
    }

    @Test
    public void longPressDialogOpensTheAppsDetails() {
        // The "package" extra names the app whose long-press dialog is shown.
        ChooseHoldIconAppDialog dialog = open(ChooseHoldIconAppDialog.class,
                new Intent(app, ChooseHoldIconAppDialog.class).putExtra("package", "com.example.mail"));
        // The details icon opens the app's details settings with the data "package:" plus the
        // package name, then finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_details_icon).performClick();
        Intent details = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.mail", details.getDataString());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void rotationBarAsksForTheWriteGrantBeforeTurningTheScreen() {
        // With the op denied, tapping the left icon asks for the write grant through a result
        // request, and USER_ROTATION stays at 0.
        writeSettings(android.app.AppOpsManager.MODE_ERRORED);
        BarRotationVolumeDialogActivity bar = open(BarRotationVolumeDialogActivity.class, new Intent(app, BarRotationVolumeDialogActivity.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.bar_left_icon).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(bar).getNextStartedActivityForResult().intent.getAction());
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.USER_ROTATION, 0));

        // Once allowed, the same tap sets USER_ROTATION to ROTATION_90 and turns off accelerometer
        // rotation. The default of 1 in that check means only a written 0 passes.
        writeSettings(android.app.AppOpsManager.MODE_ALLOWED);
        ShadowDialog.getLatestDialog().findViewById(R.id.bar_left_icon).performClick();
        assertEquals(android.view.Surface.ROTATION_90, Settings.System.getInt(app.getContentResolver(), Settings.System.USER_ROTATION, 0));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1));
    }
}
