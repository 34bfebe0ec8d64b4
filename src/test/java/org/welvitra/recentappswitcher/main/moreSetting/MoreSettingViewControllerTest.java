/*
 * Robolectric tests drive the more-settings screen through its rows and dialogs and check what
 * lands in the shared preferences file and in the Realm store. Each test starts from an open
 * screen with the first-start flag off. The store's Record and StageItem rows are deleted after
 * each test, so no test sees another's data. Clicks and dialog picks go through settle, which runs
 * the main looper until a given condition holds, because rows update their views and preferences
 * only after queued work runs. Results of started activities and of permission requests are fed
 * back by hand through the shadow activity.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.welvitra.recentappswitcher.R;

/** The more-settings screen as the launcher shortcut "Setting" opens it. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingViewControllerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the screen reads and writes; mode 0 is Context.MODE_PRIVATE.
     */
    private final SharedPreferences shared = app.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0);
    private MoreSettingViewController screen;

    @Before
    public void open() throws Exception {
        // Set off before the build so the screen opens normally instead of taking the intro path
        // that the first test below checks.
        shared.edit().putBoolean("firstStart", false).commit();
        screen = Robolectric.buildActivity(MoreSettingViewController.class,
                new Intent(Intent.ACTION_MAIN, Uri.EMPTY, app, MoreSettingViewController.class)).setup().get();
        // Even with a condition that is already true, settle idles the looper ten times, so work
        // posted during setup has run before each test starts.
        settle(() -> true);
    }

    @After
    public void clearStore() {
        // Runs after every test, so a test that fails midway still leaves no rows for the next
        // one.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(Record.class);
            r.delete(StageItem.class);
        });
        realm.close();
    }

    /**
     * Idles the main looper and sleeps 10 ms per pass, then fails the test if done is still false.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // The && binds tighter than ||, so there are always at least 10 passes, then more while
        // done is false, up to 300 in all. For example, a condition true from the start gives
        // exactly 10 passes, and one never true gives 300 (about 3 s of sleep).
        for (int i = 0; i < 10 || i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives work on other threads time to post back to the main looper before
            // the next idle.
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int row, BooleanSupplier done) throws InterruptedException {
        screen.findViewById(row).performClick();
        settle(done);
    }

    /**
     * Throws ClassCastException if the view with that id is not Checkable.
     */
    private boolean checked(int id) {
        return ((Checkable) screen.findViewById(id)).isChecked();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks a row of the list in the dialog shown last. */
    private void choose(int position) throws InterruptedException {
        // The list is found by walking the dialog's decor view, so any dialog whose content holds
        // a ListView works; the first list met depth-first is used.
        ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // A null view is allowed here. The position also serves as the row id passed to the
        // item-click listener.
        list.performItemClick(null, position, position);
        settle(() -> true);
    }

    /**
     * Depth-first search in child order, returning null when the tree holds no ListView. A view
     * that is neither a list nor a ViewGroup ends its branch at once because the loop condition
     * fails.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /**
     * Returns null when nothing further was started for a result, which the permission and Drive
     * tests assert.
     */
    private ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void openedBeforeTheFirstStartItShowsTheIntroAndCloses() throws Exception {
        // Set again after setUp so this second activity takes the first-start path; setUp's screen
        // stays open alongside it.
        shared.edit().putBoolean("firstStart", true).commit();
        Activity first = Robolectric.buildActivity(MoreSettingViewController.class).setup().get();
        // Waits until the activity finishes itself.
        settle(first::isFinishing);
        assertEquals(org.welvitra.recentappswitcher.intro.IntroActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The flag reads back false, so the screen cleared it while handing over to the intro.
        assertFalse(shared.getBoolean("firstStart", true));
    }

    @Test
    public void theKotlinCopysRowsStoreTheirSettingsAndShowThem() throws Exception {
        // The switch starts off, so the wait below ends only once the tap has turned it on.
        assertFalse(checked(R.id.transition_switch));
        click(R.id.transition, () -> checked(R.id.transition_switch));
        assertTrue(shared.getBoolean("useTransition", false));
        // Turning the move button on turns the other trigger modes off.
        shared.edit().putBoolean("activace_edge_swipe_key", true).commit();
        click(R.id.activate_move_button, () -> checked(R.id.activate_move_button_switch));
        assertFalse(shared.getBoolean("activace_edge_swipe_key", true));
        assertFalse(checked(R.id.activate_edge_swipe_switch));

        // Calls the colour callback directly with the row's id. The row description shows the
        // colour as #AARRGGBB hex, here #FF3F51B5.
        screen.onColorSelected(R.id.background_color, 0xFF3F51B5);
        settle(() -> text(R.id.background_color_description).equals("#FF3F51B5"));
        assertEquals(0xFF3F51B5, shared.getInt("background_color", 0));

        // Reset is seen through the transition switch going off. Afterwards background_color is
        // removed from the file, not rewritten with a default.
        click(R.id.reset_to_default, () -> !checked(R.id.transition_switch));
        assertFalse(shared.contains("background_color"));
    }

    @Test
    public void theJavaCopysRowsStoreTheirSettingsAndShowThem() throws Exception {
        // The battery-bar switch starts on, so the tap must turn it off.
        assertTrue(checked(R.id.show_battery_bar_switch));
        click(R.id.show_battery_bar, () -> !checked(R.id.show_battery_bar_switch));
        assertFalse(shared.getBoolean("show_battery_bar_in_clock_key", true));

        click(R.id.disable_landscape_edge2, () -> !checked(R.id.disable_landscape_edge2_switch));
        assertFalse(shared.getBoolean("disable_landscape_edge2_key", true));

        // A slider reports the value where the finger lets go.
        click(R.id.volume_size, () -> true);
        SeekBar slider = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sliderSeekBar);
        slider.setProgress(13);
        // Called through the shadow because a setProgress made in code raises onProgressChanged
        // but never onStopTrackingTouch.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // 13 is read back from both the row's description and the size_volume_value key.
        settle(() -> text(R.id.volume_size_description).equals("13"));
        assertEquals(13, shared.getInt("size_volume_value", 0));

        // A bar opens at the stored value and, let go there, keeps it.
        click(R.id.long_press_delay, () -> true);
        SeekBar hold = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_bar);
        // With no hold_time stored, the bar opens at 725, the 800 ms delay minus an offset of 75.
        // Letting go there writes 800 back.
        assertEquals(800 - 75, hold.getProgress());
        shadowOf(hold).getOnSeekBarChangeListener().onStopTrackingTouch(hold);
        settle(() -> shared.contains("hold_time"));
        assertEquals(800, shared.getInt("hold_time", 0));
    }

    @Test
    public void aBackupToAFolderIsImportedBackWithTheSettingsAndDataItHeld() throws Exception {
        // Granted up front so the folder backup goes straight to the directory chooser instead of
        // the permission request the refused-permission test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Realm realm = Realm.getDefaultInstance();
        // One Record with slotId slot_1 holding one StageItem. The import can then be checked to
        // restore the link between them, not only the rows.
        realm.executeTransaction(r -> {
            StageItem mail = new StageItem();
            mail.setName("app_mail");
            Record slot = new Record();
            slot.setSlotId("slot_1");
            r.copyToRealm(slot).getItems().add(r.copyToRealm(mail));
        });
        // Turned on so the preference can be seen to come back after it is switched off further
        // down.
        click(R.id.transition, () -> shared.getBoolean("useTransition", false));

        click(R.id.backup, () -> true);
        // Position 0 of the backup dialog's list is the folder target; the Drive test shows
        // position 1 goes to Google Drive.
        choose(0);
        ShadowActivity.IntentForResult chooser = nextForResult();
        assertEquals(DirectoryChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The chooser activity never runs. Its result is delivered below by receiveResult with
        // this path, so the folder is made here.
        File folder = new File(Environment.getExternalStorageDirectory(), "BackupFolder");
        folder.mkdirs();
        // The folder's event runs on a background thread: held there until the backup is written.
        java.util.concurrent.CountDownLatch written = new java.util.concurrent.CountDownLatch(1);
        // While installed, the handler wraps every Runnable given to an Rx scheduler in one that
        // first waits on the latch. No such task can run before countDown. reset then stops tasks
        // scheduled later from being wrapped.
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(run -> () -> {
            try {
                written.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            run.run();
        });
        // RESULT_FIRST_USER together with the selected-dir extra is what the screen takes as a
        // picked folder.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_FIRST_USER,
                new Intent().putExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR, folder.getPath()));
        written.countDown();
        io.reactivex.plugins.RxJavaPlugins.reset();
        // The backup file name is fixed. The folder path is also stored as backup_to_folder, which
        // is checked again after the import.
        File backup = new File(folder, "recentappswitcher_backup.json");
        settle(backup::isFile);
        settle(() -> folder.getPath().equals(shared.getString("backup_to_folder", null)));

        // With the switch off and the store emptied, only the import can bring both back.
        click(R.id.transition, () -> !shared.getBoolean("useTransition", true));
        realm.executeTransaction(r -> {
            r.delete(Record.class);
            r.delete(StageItem.class);
        });

        // Position 0 of the import list starts an ACTION_GET_CONTENT picker; the chosen file goes
        // back as the result's data Uri.
        click(R.id.import_settings, () -> true);
        choose(0);
        ShadowActivity.IntentForResult picker = nextForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        settle(() -> shared.getBoolean("useTransition", false));
        assertEquals(folder.getPath(), shared.getString("backup_to_folder", null));
        // Finding the slot by slotId and reading its first item's name shows the list link came
        // back, not just the two objects.
        Record slot = realm.where(Record.class).equalTo("slotId", "slot_1").findFirst();
        assertEquals("app_mail", slot.getItems().get(0).getName());
        realm.close();
    }

    /**
     * Runs the import path with the given file as the picker's result. settle(() -> true) only
     * idles, so callers check the outcome themselves.
     */
    private void importFile(File file) throws InterruptedException {
        click(R.id.import_settings, () -> true);
        choose(0);
        shadowOf(screen).receiveResult(nextForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle(() -> true);
    }

    @Test
    public void anImportUnlocksNothingAndAFileThatIsNoBackupChangesNothing() throws Exception {
        // Set but absent from the file below, so its removal shows that an import replaces the
        // stored preferences rather than merging into them.
        shared.edit().putBoolean("useTransition", true).commit();
        File file = new File(app.getCacheDir(), "backup.json");
        // Values sit under the preferences file's name as [type, value] pairs. realmsm and
        // edge_2_on read false afterwards although the file sets them true, while disable_clock
        // takes the file's true.
        Files.write(file.toPath(), ("{\"preferences\": {\"org.welvitra.recentappswitcher.shared\": {\"realmsm\": [\"Boolean\", true],"
                + " \"edge_2_on\": [\"Boolean\", true], \"disable_clock\": [\"Boolean\", true]}}, \"realm\": {}}").getBytes());
        importFile(file);
        assertTrue(shared.getBoolean("disable_clock", false));
        assertFalse(shared.contains("useTransition"));
        assertFalse(shared.getBoolean("realmsm", false));
        assertFalse(shared.getBoolean("edge_2_on", false));

        // A file that is not JSON shows a toast and leaves the earlier import's disable_clock in
        // place.
        Files.write(file.toPath(), "not a backup".getBytes());
        importFile(file);
        assertEquals("The backup could not be read", ShadowToast.getTextOfLatestToast());
        assertTrue(shared.getBoolean("disable_clock", false));
    }

    @Test
    public void aBackupAsksForTheStoragePermissionAndStopsWhenItIsRefused() throws Exception {
        click(R.id.backup, () -> true);
        choose(0);
        ShadowActivity.IntentForResult request = nextForResult();
        // With no grant, Activity.requestPermissions shows up as an activity started for a result
        // with ACTION_REQUEST_PERMISSIONS. Its request code is passed back below together with a
        // denial.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        screen.onRequestPermissionsResult(request.requestCode, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[] {PackageManager.PERMISSION_DENIED});
        settle(() -> "The backup needs the storage permission".equals(ShadowToast.getTextOfLatestToast()));
        // After the denial, no directory chooser is started.
        assertNull(nextForResult());
    }

    @Test
    public void googleDriveAnswersThatNoAccountIsSignedIn() throws Exception {
        click(R.id.backup, () -> true);
        // Position 1 picks Google Drive. With no account signed in, a dialog's message carries
        // drive_not_signed_in and no activity is started.
        choose(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.drive_not_signed_in), message.getText().toString());
        assertNull(nextForResult());
    }
}
