/*
 * Checks the grid editor's long-press picker end to end. Two collections are stored in Realm and
 * the grid editor is opened on the first. The test then clicks through its options dialog to a
 * ShortcutsFragment list and picks a row. It asserts that the pick is written to the editor's
 * preferences and shown on the screen.
 */
package app.shortcuts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsFragmentTest {
    /**
     * One default Realm for the whole test class; clearStore empties it after each test so
     * collections stored here do not show up in other tests.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @After
    public void clearStore() {
        // Each test stores Node rows, and the screen can add Record and StageItem rows, so all
        // three types are deleted in one transaction.
        realm.executeTransaction(r -> {
            r.delete(Node.class);
            r.delete(Record.class);
            r.delete(StageItem.class);
        });
    }

    /**
     * Stores one Node with the given type, collection id and label; copyToRealm saves it inside
     * the write transaction.
     */
    private void store(String type, String id, String label) {
        realm.executeTransaction(r -> {
            Node node = new Node();
            node.setType(type);
            node.setCollectionId(id);
            node.setLabel(label);
            r.copyToRealm(node);
        });
    }

    /**
     * Collects the text of every TextView under the view, depth first and in child order, into
     * out.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The grid editor's long-press row opens the dialog on the collections and takes the pick. */
    @Test
    public void dialogListsTheCollectionsAndHandsThePickBack() throws InterruptedException {
        // Committed before the activity is built, so the screen reads the flag during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0)
                .edit().putBoolean("firstStart", false).commit();
        store("gridFavorite_", "gridFavorite_1", "Grid 1");
        store("circleFavorite_", "circleFavorite_1", "Circle 1");
        GridFavoriteSettingView view = Robolectric.buildActivity(GridFavoriteSettingView.class,
                GridFavoriteSettingView.createIntent(RuntimeEnvironment.getApplication(), "gridFavorite_1")).setup().get();
        view.findViewById(ResourceIds.sixth_row).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first entry of the options dialog; the tag lookup below expects it to open the
        // long-press collection list.
        options.getListView().performItemClick(options.getListView().getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) ((ShortcutsFragment) view.getSupportFragmentManager()
                .findFragmentByTag("chooseLongPressCollection")).getView();
        // Waits in real time while draining the main looper, up to 100 tries of 20 ms (about 2 s),
        // until two rows are laid out; if they never are, the assertion below prints what was
        // shown.
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertTrue(shown.toString(), shown.contains("Grid 1") && shown.contains("Circle 1"));
        // One StageItem of type shortcuts_set_ per stored collection, so two.
        assertEquals(2, realm.where(StageItem.class).equalTo("type", "shortcuts_set_").count());

        // Uses the text's index in shown as the child index, which holds while each row yields
        // exactly one text.
        list.getChildAt(shown.indexOf("Circle 1")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen collection's label is both stored under long_press_id_grid and shown in
        // fourth_row_text.
        assertEquals("Circle 1", view.getPrefs().getString("long_press_id_grid", null));
        assertEquals("Circle 1", ((TextView) view.findViewById(ResourceIds.fourth_row_text)).getText().toString());
    }
}
