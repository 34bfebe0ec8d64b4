/*
 * Robolectric tests that open FolderSettingView on a folder stored in Realm and check both its
 * rows on screen and what the store holds afterwards. storeFolder seeds a fresh database before
 * each test, and start() then opens the editor on slot1. Helper methods drag rows with synthetic
 * touch events and open the "+" menu to reach one of four add dialogs, found by fragment tag.
 * Lists that fill after a delay are polled with await. stored() reads labels back from Realm and
 * rows() reads them from the laid-out rows, so most checks compare the two.
 */
package org.welvitra.recentappswitcher.folderSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.welvitra.recentappswitcher.R;

import app.folder.FolderStore;
import app.folder2.FolderDialog;
import app.model.Record;
import app.model.StageItem;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import start.Start;

/**
 * The folder editor on a stored folder, and the add-to-folder dialogs it opens with "+".
 */
@RunWith(RobolectricTestRunner.class)
public class FolderSettingViewTest {
    /**
     * Opened in storeFolder on a database named for this test run, and read again by folder()
     * after each UI action.
     */
    private Realm realm;
    /**
     * Set by start(); add() clicks inside it, so add() only works once start() has run.
     */
    private FolderSettingView view;

    /** A folder "Tools" in slot "slot1" holding Mail, Maps and Music; slot "slot2" holds an item. */
    @Before
    public void storeFolder() {
        // Writes firstStart as false into the app's shared preferences before any activity starts,
        // so code that reads that flag sees a run that is not the first.
        RuntimeEnvironment.getApplication().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)
                .edit().putBoolean("firstStart", false).commit();
        // The nanoTime suffix gives each test its own database file, for example
        // "folder123456789", so records written by one test are not seen by the next.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("folder" + System.nanoTime()).build());
        realm = Realm.getDefaultInstance();
        // All seeding happens in one transaction, so the store holds either the whole fixture or
        // none of it.
        realm.executeTransaction(r -> {
            Record folder = new Record();
            folder.setType("folder_");
            folder.setSlotId("slot1");
            folder.setTag("Tools");
            // Reassigning to the managed copy matters: items added to its list below are written
            // into the store inside the same transaction.
            folder = r.copyToRealm(folder);
            // The order Mail, Maps, Music is the stored order that the first test expects to see
            // on screen.
            for (String label : new String[]{"Mail", "Maps", "Music"}) folder.getItems().add(app(label));
            // A slot whose type is "item_" and not "folder_", used to check that FolderStore
            // refuses it.
            Record item = new Record();
            item.setType("item_");
            item.setSlotId("slot2");
            r.copyToRealm(item);
        });
    }

    /**
     * Builds an unmanaged app item from a label: "Camera" gives name app_com.example.camera and
     * source com.example.camera.
     */
    private static StageItem app(String label) {
        StageItem item = new StageItem();
        item.setType("app_");
        item.setName("app_com.example." + label.toLowerCase());
        item.setSource("com.example." + label.toLowerCase());
        item.setLabel(label);
        return item;
    }

    /**
     * Queries again on every call, so each assertion sees the latest write and not a cached
     * object.
     */
    private Record folder() {
        return realm.where(Record.class).equalTo("slotId", "slot1").findFirst();
    }

    /**
     * Labels in the order of the stored item list, which is the order a drag or removal must
     * change.
     */
    private List<String> stored() {
        List<String> labels = new ArrayList<>();
        for (StageItem item : folder().getItems()) labels.add(item.getLabel());
        return labels;
    }

    /**
     * Reads only the child views the RecyclerView has laid out, in child order, so it counts
     * visible rows and not the adapter's full item count.
     */
    private static List<String> rows(RecyclerView list, int labelId) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) labels.add(((TextView) list.getChildAt(i).findViewById(labelId)).getText().toString());
        return labels;
    }

    /**
     * Checks the condition before each round and stops at most after 200 rounds of a 10 ms sleep
     * plus a main-looper idle, about two seconds, then fails the test if the condition still does
     * not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup() runs the activity through create, start and resume; the idle then runs the work
     * those steps posted to the main looper.
     */
    private FolderSettingView start() {
        view = Robolectric.buildActivity(FolderSettingView.class, FolderSettingView.newIntent(RuntimeEnvironment.getApplication(), "slot1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Long-presses the row at from and lifts the finger over target (a row or another view). */
    private static void drag(RecyclerView list, int from, View target) {
        // The finger goes down on the source row, and the gesture ends over the target view.
        View row = list.getChildAt(from);
        int[] at = new int[2], origin = new int[2];
        target.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        // Converts the target's screen position into list coordinates and moves 5 px inside it: a
        // target at screen y 300 over a list at y 100 gives y 205.
        float x = at[0] - origin[0] + 5, y = at[1] - origin[1] + 5;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        // Advances the looper clock past the long-press timeout, so the delayed long-press check
        // has run before the finger moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the drop posted, such as the store write, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "+", then the kind of item to add; returns the dialog that opens. */
    private FolderDialog add(int kind) {
        // The "+" button opens a list dialog of item kinds, taken here as the latest dialog shown.
        view.findViewById(R.id.folderAdd).performClick();
        AlertDialog kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        // The same index picks the list row and the fragment tag below: 0 addApps, 1 addActions, 2
        // addContacts, 3 addShortcuts.
        kinds.getListView().performItemClick(kinds.getListView().getChildAt(kind), kind, kind);
        shadowOf(Looper.getMainLooper()).idle();
        return (FolderDialog) view.getFragmentManager().findFragmentByTag(new String[]{"addApps", "addActions", "addContacts", "addShortcuts"}[kind]);
    }

    /**
     * The search list inside an add dialog.
     */
    private static RecyclerView list(FolderDialog dialog) {
        return dialog.getDialog().findViewById(R.id.search_list_recycler);
    }

    @Test
    public void showsTheItemsInOrderAndStoresAMoveARemovalAndANewName() {
        start();
        RecyclerView items = view.findViewById(R.id.folderItems);
        assertEquals(List.of("Mail", "Maps", "Music"), rows(items, R.id.itemLabel));
        assertEquals("Tools", ((TextView) view.findViewById(R.id.folder_setting_title)).getText().toString());

        // Dropping the first row on the third moves Mail to the end, and the rest shift up: Maps,
        // Music, Mail.
        drag(items, 0, items.getChildAt(2));
        assertEquals(List.of("Maps", "Music", "Mail"), stored());
        // Row 0 is now Maps; dropping it on the remove area deletes it from the store and from the
        // list.
        drag(items, 0, view.findViewById(R.id.folderRemoveArea));
        assertEquals(List.of("Music", "Mail"), stored());
        assertEquals(List.of("Music", "Mail"), rows(items, R.id.itemLabel));

        // The rename dialog's OK button must update both the stored label and the title text.
        view.findViewById(R.id.folderRename).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.folderName)).setText("Work");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Work", folder().getLabel());
        assertEquals("Work", ((TextView) view.findViewById(R.id.folder_setting_title)).getText().toString());
    }

    @Test
    public void onlyAFolderSlotIsEditedAndADeletedFolderLeavesItsSlotEmpty() {
        // A slot seeded as "item_" is refused with IllegalArgumentException before any screen
        // opens.
        assertThrows(IllegalArgumentException.class, () -> new FolderStore("slot2").loadFolder());
        // Delete asks for confirmation; only the positive button goes on to clear the folder.
        start().findViewById(R.id.folderDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The record stays in slot1, now with type "null_" and no items, and the editor then
        // closes itself.
        assertEquals("null_", folder().getType());
        assertTrue(folder().getItems().isEmpty());
        assertTrue(view.isFinishing());
    }

    @Test
    public void theAppsAndActionsDialogsAddWhatIsTickedAndTheEditorShowsIt() throws Exception {
        // A stored app item outside the folder, which the apps dialog is expected to list.
        realm.executeTransaction(r -> r.copyToRealm(app("Camera")));
        start();
        FolderDialog apps = add(0);
        // The expected rows are in label order and include the folder's own three apps.
        await(() -> rows(list(apps), R.id.appListItem2Label).equals(List.of("Camera", "Edge Switcher", "Mail", "Maps", "Music")));
        // Row 0 is Camera, which is not yet in the folder, so the tap appends it to the end.
        list(apps).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Mail", "Maps", "Music", "Camera"), stored());
        // Row 2 is Mail, which is already in the folder, so this tap removes it.
        list(apps).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Maps", "Music", "Camera"), stored());

        ((SearchView) apps.getDialog().findViewById(R.id.search_view)).setQuery("zzz", false);
        // A query that matches nothing leaves no rows.
        await(() -> list(apps).getChildCount() == 0);
        apps.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        FolderDialog actions = add(1);
        // Checks the adapter count, not the laid-out rows, because not all 20 actions need to fit
        // on screen.
        await(() -> list(actions).getAdapter().getItemCount() == 20);
        list(actions).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        actions.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After the dialog closes, the editor shows the first action, Wi-Fi, appended after the
        // three remaining items.
        assertEquals(List.of("Maps", "Music", "Camera", "Wi-Fi"), rows(view.findViewById(R.id.folderItems), R.id.itemLabel));
    }

    @Test
    public void theContactsDialogAsksForThePermissionAndListsTheContactsOnceGranted() throws Exception {
        // Registers the app's own contacts provider under the platform contacts authority, so
        // contact queries reach it.
        Robolectric.setupContentProvider(Start.ContactsProvider.class, ContactsContract.AUTHORITY);
        // The provider's database is a static field named "db", so reflection reads it with a null
        // instance.
        java.lang.reflect.Field table = Start.ContactsProvider.class.getDeclaredField("db");
        table.setAccessible(true);
        ContentValues row = new ContentValues();
        row.put("display_name", "Ann");
        row.put("data1", "555");
        // The id that insert returns becomes the row's contact_id, written back by the update that
        // follows.
        row.put("contact_id", ((android.database.sqlite.SQLiteDatabase) table.get(null)).insert("contacts", null, row));
        ((android.database.sqlite.SQLiteDatabase) table.get(null)).update("contacts", row, null, null);
        start();
        FolderDialog contacts = add(2);
        // The permission request shows up as an activity started for result that carries the
        // requested permission names.
        Intent asked = shadowOf(view).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.READ_CONTACTS, asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // Until the permission is granted the list stays empty.
        assertEquals(0, list(contacts).getChildCount());

        shadowOf(view.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Grants the permission, then delivers the result with request code 121 straight to the
        // activity, as the system would after the prompt.
        view.onRequestPermissionsResult(121, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> rows(list(contacts), R.id.appListItem2Label).equals(List.of("Ann")));
        // Ann is appended after the folder's three apps.
        list(contacts).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Mail", "Maps", "Music", "Ann"), stored());
    }

    @Test
    public void theShortcutsDialogAddsTheShortcutThatTheChosenAppAnswers() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Create");
        // Registers an activity that answers ACTION_CREATE_SHORTCUT in the DEFAULT category, so
        // the shortcuts dialog can list it.
        shadowOf(pm).addActivityIfNotPresent(notes);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CREATE_SHORTCUT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(notes, filter);
        start();
        FolderDialog shortcuts = add(3);
        list(shortcuts).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the listed app starts its shortcut-creating activity for a result.
        Intent started = shadowOf(view).getNextStartedActivityForResult().intent;
        assertEquals(notes, started.getComponent());
        Intent answer = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "List")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW).setClassName("com.example.notes", "com.example.notes.Note"))
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Feeds the answer straight into the dialog with request code 1; the stored item takes its
        // label from EXTRA_SHORTCUT_NAME.
        shortcuts.onActivityResult(1, android.app.Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Mail", "Maps", "Music", "List"), stored());
    }
}
