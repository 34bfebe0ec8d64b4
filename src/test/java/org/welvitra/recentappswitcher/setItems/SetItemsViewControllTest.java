/*
 * Tests the screen that fills grid slots and folder entries. Each test gets its own freshly named
 * Realm holding one grid of three slots and one folder of three items, starts the activity through
 * its companion's intent, and then pushes picks through the activity's subjects and presses its
 * buttons. It checks the position text, the current item and what the store holds, idling the main
 * looper after each action so the screen has reacted first.
 */
package org.welvitra.recentappswitcher.setItems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welvitra.recentappswitcher.R;

import app.model.Node;
import app.model.Record;
import app.model.StageItem;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class SetItemsViewControllTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Realm realm;

    @Before
    public void storeAGrid() {
        // Committed before the activity exists, so the activity reads firstStart as false.
        context.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).edit().putBoolean("firstStart", false).commit();
        // A new Realm file name from nanoTime for each test, so slots and picks never carry over
        // from one test to the next.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(String.valueOf(System.nanoTime())).build());
        realm = Realm.getDefaultInstance();
        Node grid = new Node();
        grid.setCollectionId("gridFavorite_1");
        // Indices 0, 1 and 2 hold mail, an empty slot of type null_ and maps; the tests count
        // positions in this order.
        grid.items = new io.realm.RealmList<>(slot("item_", item("mail")), slot("null_", null), slot("item_", item("maps")));
        // The folder record holds a, b and c in its payload and is stored apart from the grid, to
        // be found by its slot id.
        Record folder = slot("folder_", null);
        folder.setSlotId("folder-1");
        folder.payload = new io.realm.RealmList<>(item("a"), item("b"), item("c"));
        realm.executeTransaction(r -> {
            r.copyToRealm(grid);
            r.copyToRealm(folder);
        });
    }

    @Test
    public void aPickLandsInTheCurrentSlotNextAndPreviousMoveAndOkCloses() {
        // Starts at index 1, the empty slot; the position text is expected to show it as 2, one
        // more than the index.
        SetItemsViewControll activity = start(1, 1, "gridFavorite_1", null);
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        // The tab strip holds four tabs, with Apps first and Shortcuts last.
        assertEquals(4, tabs.getChildCount());
        assertEquals("Apps", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Shortcuts", ((TextView) tabs.getChildAt(3)).getText().toString());
        // The pager must use the very adapter that the activity exposes.
        assertSame(activity.getAdapter(), ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter());
        // Clicking the third tab moves the pager to page 2 but leaves the slot position where it
        // was.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2", position(activity));

        StageItem pick = item("phone");
        // A pick goes in through the set-item subject; idling lets it be written to the slot
        // before the store is read.
        activity.getSetItemSubject().onNext(pick);
        idle();
        // Index 1, the slot that was empty, must now hold the same picked object, with type item_.
        Record slot = slots().get(1);
        assertSame(pick, slot.getStage1Item());
        assertEquals("item_", slot.getType());

        // Next moves to index 2, shown as 3, and makes maps the current item.
        click(activity, R.id.nextButton);
        assertEquals("3", position(activity));
        assertEquals("maps", ((StageItem) activity.getCurrentItemSubject().getValue()).getName());
        // Previous returns to the slot just filled, so the current item is the pick object itself.
        click(activity, R.id.previousButton);
        assertEquals("2", position(activity));
        assertSame(pick, activity.getCurrentItemSubject().getValue());

        // OK is expected to finish the activity.
        click(activity, R.id.okButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previousStopsAtTheFirstSlotAndNextAtTheLast() {
        // From index 0, previous must stay on position 1, and of three nexts only two move, ending
        // on position 3.
        SetItemsViewControll activity = start(1, 0, "gridFavorite_1", null);
        click(activity, R.id.previousButton);
        assertEquals("1", position(activity));
        click(activity, R.id.nextButton);
        click(activity, R.id.nextButton);
        click(activity, R.id.nextButton);
        assertEquals("3", position(activity));
        // The last index reached, 2, is expected under current_index_shortcut_key in the shared
        // preferences file.
        assertEquals(2, context.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).getInt("current_index_shortcut_key", -1));
    }

    @Test
    public void inAFolderPreviousAndNextShowTheItemBeforeAndAfterAndAPickReplacesIt() {
        // In the folder at index 2 the current item starts as c, and previous and next step
        // through the folder's items, not the grid's slots.
        SetItemsViewControll activity = start(3, 2, "gridFavorite_1", "folder-1");
        assertEquals("c", ((StageItem) activity.getCurrentItemSubject().getValue()).getName());
        click(activity, R.id.previousButton);
        assertEquals("b", ((StageItem) activity.getCurrentItemSubject().getValue()).getName());
        click(activity, R.id.nextButton);
        assertEquals("c", ((StageItem) activity.getCurrentItemSubject().getValue()).getName());
        // Back on b, a pick then replaces that entry in place.
        click(activity, R.id.previousButton);
        activity.getSetItemSubject().onNext(item("phone"));
        idle();
        Record folder = realm.where(Record.class).equalTo("slotId", "folder-1").findFirst();
        // The folder read fresh from the store must list a, phone, c in that order.
        assertEquals("[a, phone, c]", folder.getItems().toString());
    }

    private SetItemsViewControll start(int itemsType, int itemIndex, String collectionId, String folderId) {
        // itemsType and itemIndex go into the intent as given; a null folderId edits the grid's
        // own slots.
        Intent intent = SetItemsViewControll.companion.createIntent(context, itemsType, itemIndex, collectionId, folderId);
        SetItemsViewControll activity = Robolectric.buildActivity(SetItemsViewControll.class, intent).setup().get();
        // One idle after setup, so work the activity posted while starting runs before the test
        // looks.
        idle();
        return activity;
    }

    private java.util.List<Record> slots() {
        // The grid's stored slots, in the order given in setup.
        return realm.where(Node.class).equalTo("collectionId", "gridFavorite_1").findFirst().getItems();
    }

    /**
     * Builds an unmanaged slot; copyToRealm in setup stores it together with its item.
     */
    private static Record slot(String type, StageItem item) {
        Record slot = new Record();
        slot.setType(type);
        slot.setStage1Item(item);
        return slot;
    }

    private static StageItem item(String name) {
        StageItem item = new StageItem();
        item.setType("app_");
        item.setName(name);
        // Each item gets a source built from its name, e.g. com.example.mail.
        item.setSource("com.example." + name);
        return item;
    }

    private static String position(SetItemsViewControll activity) {
        // The position as the screen shows it, counted from 1.
        return ((TextView) activity.findViewById(R.id.positionText)).getText().toString();
    }

    private static void click(SetItemsViewControll activity, int id) {
        // Every press is followed by an idle, so the screen has reacted before the next check.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs only what is due now on the main looper; delayed work stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
