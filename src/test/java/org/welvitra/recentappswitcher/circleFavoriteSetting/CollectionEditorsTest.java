/*
 * Tests the circle favourite, recent panel and quick-action editors against Realm and shared
 * preferences. Each test opens an editor with a null id, so the editor makes the first collection
 * of its kind. Slot rows are clicked and dialog rows tapped, then the stored Node, the started
 * activity or the stored preference is checked. clearStore empties the store and closes the Realm
 * after each test.
 */
package org.welvitra.recentappswitcher.circleFavoriteSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.model.Node;
import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingView;
import org.welvitra.recentappswitcher.setItems.SetItemsViewControll;

/** The circle favourite, recent panel and quick-action editors. */
@RunWith(RobolectricTestRunner.class)
public class CollectionEditorsTest {
    /**
     * Shared by the helpers and closed in clearStore after the rows are deleted.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @After
    public void clearStore() {
        realm.executeTransaction(r -> {
            r.delete(Node.class);
            r.delete(Record.class);
            r.delete(StageItem.class);
        });
        realm.close();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, then the looper is drained so work posted during
        // start-up, such as making the collection, is done.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Node collection(String id) {
        // The first Node with that collection id, or null if the editor has not made it.
        return realm.where(Node.class).equalTo("collectionId", id).findFirst();
    }

    private static ViewGroup slots(Activity activity) {
        // The editor's slot list; its child at index n is slot n.
        return activity.findViewById(R.id.recycler_view);
    }

    /** Taps the row of that text in the list dialog on top. */
    private static void tapRow(String text) {
        // Drains the looper first so the dialog opened by the last click is shown and laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Looks in the newest dialog only and finds the first TextView with exactly that text; if
        // there is none, find returns null and the call below throws.
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // A ListView row is clicked through performItemClick so the list's item listener gets its
        // position; any other row gets a click on its parent view.
        if (row.getParent() instanceof ListView) {
            ListView list = (ListView) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
        } else {
            ((View) row.getParent()).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters only, so styled text still matches; the search is
        // depth first and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void assertOpensSetItems(Activity activity, String collectionId, int slot) {
        // Takes the next started activity and checks it is the set-items screen with this
        // collection id and slot; -1 as the default makes a missing slot extra fail.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetItemsViewControll.class.getName(), next.getComponent().getClassName());
        assertEquals(collectionId, next.getStringExtra(SetItemsViewControll.getCollectionIdKey()));
        assertEquals(slot, next.getIntExtra(SetItemsViewControll.getItemIndexKey(), -1));
    }

    /** With no id the first circle is made, six empty slots; a slot is filled through the set-items host. */
    @Test
    public void circleSlotsAreFilledThroughTheSetItemsHost() {
        CircleFavoriteSettingView view = start(CircleFavoriteSettingView.class,
                CircleFavoriteSettingView.createIntent(RuntimeEnvironment.getApplication(), null));
        // Made by the editor, with six slots.
        Node circle = collection("circleFavorite_1");
        assertEquals(6, circle.getSlots().size());
        assertEquals("Circle 1", ((TextView) view.findViewById(R.id.current_set_text)).getText().toString());

        // Child 1 is slot 1, which the set-items intent must carry.
        slots(view).getChildAt(1).performClick();
        tapRow(view.getString(R.string.actionSettings));
        assertOpensSetItems(view, "circleFavorite_1", 1);
    }

    /** The number of slots, the start-instant switch and the highlight colour are stored. */
    @Test
    public void circleSettingsAreStored() {
        CircleFavoriteSettingView view = start(CircleFavoriteSettingView.class,
                CircleFavoriteSettingView.createIntent(RuntimeEnvironment.getApplication(), null));
        view.findViewById(R.id.size).performClick();
        // Choosing 4 shrinks the stored collection from six slots to four and redraws the list
        // with four rows.
        tapRow("4");
        assertEquals(4, collection("circleFavorite_1").getSlots().size());
        assertEquals(4, slots(view).getChildCount());

        view.findViewById(R.id.start_instant).performClick();
        assertTrue(view.getPrefs().getBoolean("start_instant_circle_favourite_key", false));
        // The colour passed in is stored as is under color_highlight_circle.
        view.onColorSelected(36, 0xFF2E7D32);
        assertEquals(0xFF2E7D32, view.getPrefs().getInt("color_highlight_circle", 0));
    }

    /** A recent panel starts with recent slots; a slot is fixed through the host, and made recent again. */
    @Test
    public void recentSlotsAreRecentOrFixed() {
        RecentSettingView view = start(RecentSettingView.class, RecentSettingView.createIntent(RuntimeEnvironment.getApplication(), null));
        Node recent = collection("recent_1");
        // A new recent panel's slots start with type recent_.
        assertEquals("recent_", recent.getSlots().get(0).getType());

        slots(view).getChildAt(0).performClick();
        tapRow(view.getString(R.string.recent_slot_fixed));
        assertOpensSetItems(view, "recent_1", 0);

        // Changes slot 2 behind the editor's back so its dialog opens with the fixed row, position
        // 1, checked.
        realm.executeTransaction(r -> recent.getSlots().get(2).setType("item_"));
        slots(view).getChildAt(2).performClick();
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        tapRow(view.getString(R.string.recent_slot_recent));
        // recent is a managed object, so it reads back the editor's write without a new query.
        assertEquals("recent_", recent.getSlots().get(2).getType());
    }

    /** A slot's icon switches the action on; the switches and the visibility choice are stored. */
    @Test
    public void quickActionSettingsAreStored() {
        QuickActionSettingView view = start(QuickActionSettingView.class,
                QuickActionSettingView.createIntent(RuntimeEnvironment.getApplication(), null));
        Node set = collection("quickAction_1");
        // A new quick-action set has radius 0.
        assertEquals(0, set.getRadius());

        // The icon inside slot 3's row, not the row itself, switches that action on.
        slots(view).getChildAt(3).findViewById(R.id.actionIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(set.getSlots().get(3).isActive());

        // A click on the row itself opens the set-items screen for that slot.
        slots(view).getChildAt(0).performClick();
        assertOpensSetItems(view, "quickAction_1", 0);

        // The rows' listeners take one tap a frame, so the frame ends between taps.
        for (int row : new int[]{R.id.stay_on_screen, R.id.start_instant_action_shortcuts, R.id.visibility_option}) {
            view.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The visibility row's dialog is open after the loop; choosing the only option stores true
        // under show_quick_actions_only_in_shortcutsset.
        tapRow(view.getString(R.string.quick_action_visibility_only));
        assertTrue(view.getPrefs().getBoolean("stay_on_screen_quick_action", false));
        assertTrue(view.getPrefs().getBoolean("start_instans_quick_action_key", false));
        assertTrue(view.getPrefs().getBoolean("show_quick_actions_only_in_shortcutsset", false));
        assertEquals(view.getString(R.string.quick_action_visibility_only),
                ((TextView) view.findViewById(R.id.visibility_option_description)).getText().toString());
    }
}
