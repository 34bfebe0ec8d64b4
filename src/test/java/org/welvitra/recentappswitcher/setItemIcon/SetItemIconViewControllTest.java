/*
 * Tests the icon picker screen and its use case against the default Realm. Setup stores two stage
 * items and one record. Each test drives either the activity or SetItemIconUseCase.ItemClick
 * directly, then reads the stored objects back by id to see what changed, and teardown empties
 * both tables and closes the instance.
 */
package org.welvitra.recentappswitcher.setItemIcon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welvitra.recentappswitcher.R;

@RunWith(RobolectricTestRunner.class)
public class SetItemIconViewControllTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Realm realm;

    @Before
    public void storeItems() {
        // Writes firstStart=false and commits it synchronously, before any screen reads it.
        app.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).edit().putBoolean("firstStart", false).commit();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            StageItem mail = new StageItem();
            mail.setType("app_");
            mail.setName("app_mail");
            r.copyToRealm(mail);
            StageItem dial = new StageItem();
            dial.setType("shortcut_");
            dial.setName("shortcut_dial");
            // Only the shortcut starts with a preview, the single byte 1, which the second test
            // later expects to find in the thumbnail.
            dial.setPreview(new byte[] {1});
            r.copyToRealm(dial);
            Record folder = new Record();
            folder.setSlotId("folder_1");
            r.copyToRealm(folder);
        });
    }

    @After
    public void clearStore() {
        realm.executeTransaction(r -> {
            // Both tables are emptied so the next setup stores the same ids into empty tables;
            // close comes last because the transaction needs the open instance.
            r.delete(StageItem.class);
            r.delete(Record.class);
        });
        realm.close();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, each time running what the main looper has queued and sleeping 10
        // ms, so work done off the main thread gets about two seconds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition still false when the turns run out
        // fails the test here instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private StageItem item(String id) {
        // Looks the item up by its itemId field; findFirst gives null when nothing matches, so a
        // wrong id fails later on the null.
        return realm.where(StageItem.class).equalTo("itemId", id).findFirst();
    }

    @Test
    public void theGridShowsTheBuiltInIconsAndAPickIsStoredForTheItemsStateAndCloses() throws Exception {
        // setup() takes the activity through create, start and resume, so the grid exists before
        // the wait.
        SetItemIconViewControll screen = Robolectric.buildActivity(SetItemIconViewControll.class,
                SetItemIconViewControll.Companion.newIntent("app_mail", null, app, null, null, 2)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.set_item_icon_list);
        // The expected row count is the number of entries in the built-in icon array resource.
        int builtIn = app.getResources().obtainTypedArray(R.array.set_item_icon_built_in).length();
        // Waits until the adapter holds every built-in icon and at least one row is laid out,
        // since the click below needs a child view.
        waitFor(() -> grid.getAdapter().getItemCount() == builtIn && grid.getChildCount() > 0);

        // Picking the first icon is expected to store an icon, clear the preview and finish the
        // screen.
        grid.getChildAt(0).performClick();
        waitFor(screen::isFinishing);
        assertNotNull(item("app_mail").getIcon());
        assertNull(item("app_mail").getPreview());
    }

    /** The use case alone: the main icon of a shortcut keeps its first icon; a folder gets its own. */
    @Test
    public void aShortcutKeepsItsOriginalIconOnceAndAFolderIconMarksTheFolder() {
        BitmapInfo icon = new BitmapInfo(app.getResources(), R.drawable.ic_wifi, "ic_wifi");
        // blockingLast waits on this thread for the use case's stream to end, so the store is read
        // only after its write.
        new SetItemIconUseCase.ItemClick(icon, "shortcut_dial", 1, null).execute().blockingLast();
        // The preview written by this first call is kept to compare lengths below; the old
        // one-byte preview is expected in the thumbnail.
        byte[] first = item("shortcut_dial").getPreview();
        assertArrayEquals(new byte[] {1}, item("shortcut_dial").getThumbnail());
        // A second call with -1 must leave that thumbnail alone and keep a preview of the same
        // length.
        new SetItemIconUseCase.ItemClick(icon, "shortcut_dial", -1, null).execute().blockingLast();
        assertArrayEquals(new byte[] {1}, item("shortcut_dial").getThumbnail());
        assertEquals(first.length, item("shortcut_dial").getPreview().length);
        // With 3 as the third argument the blob is expected to be filled.
        new SetItemIconUseCase.ItemClick(icon, "shortcut_dial", 3, null).execute().blockingLast();
        assertNotNull(item("shortcut_dial").getBlob());

        // With no item id but a slot id, the pick goes to that slot's record, which is expected to
        // become active and get raw data.
        new SetItemIconUseCase.ItemClick(icon, null, -1, "folder_1").execute().blockingLast();
        Record folder = realm.where(Record.class).equalTo("slotId", "folder_1").findFirst();
        assertTrue(folder.active);
        assertNotNull(folder.getRawData());
    }
}
