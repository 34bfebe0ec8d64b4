/*
 * Robolectric tests of the sound recording screens. RecordingListActivity lists the .wav files in
 * the SoundRecorder folder, plays one row at a time and records new files into that folder.
 * RecordDialogActivity shows its dialog only after its permissions are granted. device() places
 * the folder under the public alarms directory before each test, and files must exist before
 * open() builds the list. A row counts as playing while its seek bar is visible. The shadow media
 * player gives every file a 1000 ms length, so idling past that ends playback.
 */
package org.welvitra.recentappswitcher.recordDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.service.RecordDialogActivity;

@RunWith(RobolectricTestRunner.class)
public class RecordingListActivityTest {
    private File folder;

    @Before
    public void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS), "SoundRecorder");
    }

    private static RecordingListActivity open() {
        RecordingListActivity list = Robolectric.buildActivity(RecordingListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static boolean playing(RecyclerView rows, int position) {
        return rows.getChildAt(position).findViewById(R.id.track_seek_bar).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks the row's play button, then idles so the player's start and the row update have run
     * before the next check.
     */
    private static void tapPlay(RecyclerView rows, int position) {
        rows.getChildAt(position).findViewById(R.id.track_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRecordingsAreListedOnePlaysAtATimeAndARecordingIsSavedInTheirFolder() throws Exception {
        // Empty files are enough, because the media info provider answers for any source.
        folder.mkdirs();
        new File(folder, "a.wav").createNewFile();
        new File(folder, "b.wav").createNewFile();
        // Permissions are granted before the activity is built, so onCreate finds them and lists
        // the files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordingListActivity list = open();
        RecyclerView rows = list.findViewById(R.id.recording_list);
        assertEquals(2, rows.getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.recording_empty).getVisibility());

        tapPlay(rows, 0);
        assertTrue(playing(rows, 0));
        // Starting row 1 stops row 0, so only one row plays at a time.
        tapPlay(rows, 1);
        assertTrue(playing(rows, 1));
        assertFalse(playing(rows, 0));
        // 1100 ms passes the 1000 ms track length, so playback ends and row 1 leaves its playing
        // state. It can then be played again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertFalse(playing(rows, 1));
        tapPlay(rows, 1);
        assertTrue(playing(rows, 1));

        // The record button opens a dialog. Clicking the toggle twice starts and then stops
        // recording, and the positive button saves. The toast must name a "Record_" file in the
        // listed folder.
        list.findViewById(R.id.recording_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog record = (AlertDialog) ShadowDialog.getLatestDialog();
        View toggle = record.findViewById(R.id.record_toggle);
        toggle.performClick();
        toggle.performClick();
        record.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String saved = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(saved, saved.startsWith("Save audio: " + folder.getAbsolutePath() + "/Record_"));
    }

    @Test
    public void theRecordActionAsksForThePermissionsAndShowsItsDialogOnceTheyAreGranted() {
        // Building the activity asks for its permissions and shows no dialog yet.
        RecordDialogActivity ask = Robolectric.buildActivity(RecordDialogActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertNull(ShadowDialog.getLatestDialog());
        // The permissions are granted and the result is reported back to the activity, which then
        // shows its dialog after the looper runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutTheMicrophoneRecordAsksForItAndOpensNoDialog() {
        // With no files and no grants, the empty view is shown.
        RecordingListActivity list = open();
        assertEquals(View.VISIBLE, list.findViewById(R.id.recording_empty).getVisibility());
        shadowOf(list).getNextStartedActivity(); // the request of onCreate
        list.findViewById(R.id.recording_record).performClick();
        // Without the microphone, record asks for permission with request code 10 and opens no
        // dialog.
        assertEquals(10, shadowOf(list).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
