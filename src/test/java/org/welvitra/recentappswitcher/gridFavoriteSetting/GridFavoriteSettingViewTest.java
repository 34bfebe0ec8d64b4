/*
 * Robolectric tests for GridFavoriteSettingView on a grid stored in Realm's default database under
 * the id "gridFavorite_7". storeGrid seeds a Node with six slot Records, one of them holding a
 * Mail app. Each test opens the screen through start() and reads results back through grid().
 * clearStore deletes every Node, Record and StageItem after each test, so the next test starts
 * from an empty default database. The tests cover resizing, opening a slot's settings, renaming,
 * dragging and the paid-feature gate.
 */
package org.welvitra.recentappswitcher.gridFavoriteSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.welvitra.recentappswitcher.setItems.SetItemsViewControll;

@RunWith(RobolectricTestRunner.class)
public class GridFavoriteSettingViewTest {
    /**
     * The default Realm instance, seeded in storeGrid and closed in clearStore.
     */
    private Realm realm;

    /** A grid of 2 rows and 3 columns whose first slot holds the app "Mail". */
    @Before
    public void storeGrid() {
        // Marks the run as not the first start before any activity opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)
                .edit().putBoolean("firstStart", false).commit();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Node grid = new Node();
            grid.setType("gridFavorite_");
            grid.setCollectionId("gridFavorite_7");
            grid.setLabel("Grid 7");
            // Width 2 and height 3 give the six slots created below.
            grid.setWidth(2);
            grid.setHeight(3);
            grid = r.copyToRealm(grid);
            // Slot ids run from slot0 to slot5; only slot0 is an "item_" that holds an app, and
            // the others are "null_".
            for (int i = 0; i < 6; i++) {
                Record slot = new Record();
                slot.setType(i == 0 ? "item_" : "null_");
                slot.setSlotId("slot" + i);
                if (i == 0) {
                    StageItem mail = new StageItem();
                    mail.setType("app_");
                    mail.setName("app_com.example.mail");
                    mail.setLabel("Mail");
                    slot.setStage1Item(mail);
                }
                // Each slot is copied into the store first, and its managed copy is added to the
                // grid, so the slot list keeps the order in which they were created.
                grid.getSlots().add(r.copyToRealm(slot));
            }
        });
    }

    @After
    public void clearStore() {
        realm.executeTransaction(r -> {
            r.delete(Node.class);
            r.delete(Record.class);
            r.delete(StageItem.class);
        });
        realm.close();
    }

    private GridFavoriteSettingView start() {
        // The intent names the grid by its collection id, which must match the seeded
        // "gridFavorite_7".
        Intent intent = GridFavoriteSettingView.createIntent(RuntimeEnvironment.getApplication(), "gridFavorite_7");
        GridFavoriteSettingView view = Robolectric.buildActivity(GridFavoriteSettingView.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private Node grid() {
        return realm.where(Node.class).equalTo("collectionId", "gridFavorite_7").findFirst();
    }

    /** Taps the row of that text in the list dialog on top. */
    private static void tapRow(String text) {
        // Searches the top dialog's whole view tree; the text must exist there, or find returns
        // null and the call below fails.
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares only the characters, so styled text still matches a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth-first in child order, so the first match found wins.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void slotCountFollowsRowsTimesColumns() {
        GridFavoriteSettingView view = start();
        RecyclerView slots = view.binding.recyclerView;
        // Six laid-out slots, 2 × 3, from the seeded size.
        assertEquals(6, slots.getChildCount());
        assertEquals("Grid 7", view.binding.secondRowText.getText().toString());

        view.binding.thirdRow.performClick();
        AlertDialog rows = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 3 in the list; the row then reads "4" and the grid holds 12 slots, both
        // in the store and on screen.
        rows.getListView().performItemClick(rows.getListView().getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(12, grid().getSlots().size());
        assertEquals(12, slots.getChildCount());
        assertEquals("4", view.binding.thirdRowText.getText().toString());
    }

    @Test
    public void slotOpensTheSetItemsHostForThatSlot() {
        GridFavoriteSettingView view = start();
        // Child 4 is slot4, an empty slot.
        view.binding.recyclerView.getChildAt(4).performClick();
        tapRow(view.getString(app.ids.StringResIds.actionSettings));

        Intent next = shadowOf(view).getNextStartedActivity();
        assertEquals(SetItemsViewControll.class.getName(), next.getComponent().getClassName());
        // The started screen gets the slot index 4, items type 1 and the grid's id, and no folder
        // id because the slot is not inside a folder.
        assertEquals(4, next.getIntExtra(SetItemsViewControll.getItemIndexKey(), -1));
        assertEquals(1, next.getIntExtra(SetItemsViewControll.getItemsTypeKey(), -1));
        assertEquals("gridFavorite_7", next.getStringExtra(SetItemsViewControll.getCollectionIdKey()));
        assertNull(next.getStringExtra(SetItemsViewControll.getFolderIdKey()));
    }

    @Test
    public void renameAndDragAreStored() {
        GridFavoriteSettingView view = start();
        RecyclerView slots = view.binding.recyclerView;
        slots.getChildAt(0).performClick();
        // Opens the label editor from slot0's action dialog.
        tapRow(view.getString(app.ids.StringResIds.slotActionDialogTitle));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(ResourceIds.labelEdit)).setText("Inbox");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new label is written to the slot's stage item.
        assertEquals("Inbox", grid().getSlots().get(0).getStageItem().getLabel());

        View from = slots.getChildAt(0);
        View to = slots.getChildAt(2);
        long time = SystemClock.uptimeMillis();
        // Here the row's own x and y serve directly as list coordinates, with 5 px added to land
        // inside the row.
        slots.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from.getX() + 5, from.getY() + 5, 0));
        // Waits past the long-press timeout so the drag starts before the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        slots.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_MOVE, to.getX() + 5, to.getY() + 5, 0));
        slots.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, to.getX() + 5, to.getY() + 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The drag moves the record and does not swap it: slot0 lands at index 2, and slot1 moves
        // up to index 0.
        assertEquals("slot1", grid().getSlots().get(0).getSlotId());
        assertEquals("slot0", grid().getSlots().get(2).getSlotId());
        assertEquals("item_", grid().getSlots().get(2).getType());
    }

    @Test
    public void unpaidUserGetsTheUpgradeDialogAndBuysNothing() {
        GridFavoriteSettingView view = start();
        view.binding.firstRow.performClick();
        AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first row is gated: a free user gets the upgrade message instead of a change.
        assertEquals(view.getString(org.welvitra.recentappswitcher.R.string.upgrade_message),
                ((TextView) upgrade.findViewById(android.R.id.message)).getText().toString());

        upgrade.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(view.getString(org.welvitra.recentappswitcher.R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        // Without a completed purchase, the "realmsm" flag stays false and the height stays at 3.
        assertFalse(view.getPrefs().getBoolean("realmsm", false));
        assertEquals(3, grid().getHeight());
    }
}
