/*
 * Robolectric tests that drive RecyclerBannerActivity through its views: the banner of panel cards
 * that turns on its own, the panel list that is reordered by dragging, each card's on/off box and
 * edit button, the grid picker dialog and the section switches. Each test builds a fresh activity
 * with start() and then reads results back from the "MyPrefsPanel" preferences, the activity's
 * getPrefs(), started intents and services, or a second activity built later. Node rows in the
 * default Realm are the grids the picker lists, and clearStore empties them after every test.
 */
package org.welvitra.recentappswitcher.panelViewManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Node;

import io.realm.Realm;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.edgeService.NewServiceView;
import org.welvitra.recentappswitcher.gridFavoriteSetting.GridFavoriteSettingView;

@RunWith(RobolectricTestRunner.class)
public class RecyclerBannerActivityTest {

    /**
     * Runs after each test, so grids written by one test cannot reach the next one through the
     * default Realm.
     */
    @After
    public void clearStore() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.delete(Node.class));
        realm.close();
    }

    /**
     * setup() runs the activity through create, start and resume. The idle then runs work posted
     * to the main looper during that time, so child views and the banner's opening scroll offset
     * are in place before a test reads them.
     */
    private static RecyclerBannerActivity start() {
        RecyclerBannerActivity activity = Robolectric.buildActivity(RecyclerBannerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for the first TextView whose text has exactly the given characters, or
     * null if none does. contentEquals compares against the CharSequence, so styled text still
     * matches. For example, in a dialog listing "Grid 1" and "Work", searching for "Work" returns
     * the second row's label.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Card index 3 lies right of the first card, so its left is above zero. A scroll offset equal
     * to that left means the banner opens with that card at its start edge. After three seconds on
     * the looper, the timed turn has aligned card index 4 instead.
     */
    @Test
    public void theBannerOpensOnTheFourthCardAndTurnsToTheNextWhileShown() {
        RecyclerBannerActivity activity = start();
        RecyclerView banner = activity.binding.bannerView;
        assertTrue(banner.getChildAt(3).getLeft() > 0);
        assertEquals(banner.getChildAt(3).getLeft(), banner.getScrollX());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(banner.getChildAt(4).getLeft(), banner.getScrollX());
    }

    /** A drag from the first panel onto the third moves it there, on screen and in the stored order. */
    @Test
    public void dragReordersThePanels() {
        RecyclerBannerActivity activity = start();
        RecyclerView list = activity.binding.recyclerView;
        // The drag picks up the row at position 0 and drops it on the row at position 2. Each
        // touch lands 5 px inside the row's corner.
        View from = list.getChildAt(0);
        View to = list.getChildAt(2);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from.getX() + 5, from.getY() + 5, 0));
        // Holding past the long-press timeout, with a 50 ms margin, lets the list start a
        // long-press drag before the MOVE arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_MOVE, to.getX() + 5, to.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, to.getX() + 5, to.getY() + 5, 0));
        // Runs the drop handling and the save it posts before the stored order is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The stored order is a digit string. Moving the entry at position 0 to position 2 turns
        // "01234567" into "12034567": entries 1 and 2 shift forward and the rest keep their
        // places.
        assertEquals("12034567", activity.getSharedPreferences("MyPrefsPanel", 0).getString("order_panel_view_key", null));
        // The row now at position 2 shows the quick-action label, so the dragged panel is the
        // quick action panel.
        assertEquals(activity.getString(R.string.panel_quick_action),
                ((TextView) list.getChildAt(2).findViewById(R.id.label_order_panel)).getText().toString());
        // A new activity rebuilds the list from the stored order, so its first row is the panel
        // that used to be second: the circle favourite.
        RecyclerBannerActivity again = start();
        assertEquals(activity.getString(R.string.panel_circle_favorite),
                ((TextView) again.binding.recyclerView.getChildAt(0).findViewById(R.id.label_order_panel)).getText().toString());
    }

    /** A card's box turns its panel off and on again, and each change restarts the edge service. */
    @Test
    public void panelCardTogglesItsPanel() {
        RecyclerBannerActivity activity = start();
        // The on/off box of the first banner card, whose panel is stored under "APE".
        View box = activity.binding.bannerView.getChildAt(0).findViewById(R.id.checkbox_edge);
        SharedPreferences panels = activity.getSharedPreferences("MyPrefsPanel", 0);
        // Edges that are off stay off; running ones are restarted to show the change.
        box.performClick();
        // The default of true means this passes only if false was actually written.
        assertFalse(panels.getBoolean("APE", true));
        assertNull(shadowOf(activity).getNextStartedService());
        // Listing a RunningServiceInfo for NewServiceView makes ActivityManager report the edge
        // service as running, so the next toggle restarts it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, NewServiceView.class);
        shadowOf(activity.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        box.performClick();
        // The second click turns the panel back on, and this time NewServiceView is started.
        assertTrue(panels.getBoolean("APE", false));
        assertEquals(NewServiceView.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    /** The grid panel is pointed at a stored grid picked by its label; its card's edit opens that grid. */
    @Test
    public void gridPanelShowsThePickedGrid() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Two grids of type "gridFavorite_". The picked one, "Work", has the id
            // "gridFavorite_57", which does not match its place in the list, so the stored id
            // proves the pick was made by label.
            for (String[] grid : new String[][]{{"gridFavorite_1", "Grid 1"}, {"gridFavorite_57", "Work"}}) {
                Node node = new Node();
                node.setType("gridFavorite_");
                node.setCollectionId(grid[0]);
                node.setLabel(grid[1]);
                r.copyToRealm(node);
            }
        });
        // The activity opens its own Realm instance, so this one is closed once the rows are
        // written.
        realm.close();
        RecyclerBannerActivity activity = start();
        // The second section opens a dialog listing the stored grids by label. The next click goes
        // to the parent of the "Work" label, the row that takes the click.
        activity.binding.secondSection.performClick();
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Work").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picked grid's collection id is stored, not its label or its position.
        assertEquals("gridFavorite_57", activity.getPrefs().getString("id_grid_favorite_panel", null));
        assertEquals("Work", activity.binding.thirdTitle.getText().toString());
        // Banner card index 2 belongs to the grid panel. Its edit button opens
        // GridFavoriteSettingView, passing the stored id as "collectionId".
        activity.binding.bannerView.getChildAt(2).findViewById(R.id.setting_edge).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridFavoriteSettingView.class.getName(), edit.getComponent().getClassName());
        assertEquals("gridFavorite_57", edit.getStringExtra("collectionId"));
    }

    /** The left panel and opening by the edge's position exclude each other. */
    @Test
    public void leftPanelTurnsOffOpeningByPosition() {
        RecyclerBannerActivity activity = start();
        // The fourth section turns on opening by edge position.
        activity.binding.fourthSection.performClick();
        assertTrue(activity.getPrefs().getBoolean("open_panel_by_edge_position_key", false));
        // Turning on the left panel in the sixth section must clear the position option, both in
        // the preferences and on fourthSwitch. The default of true in the check means only a
        // written false passes.
        activity.binding.sixthSection.performClick();
        assertTrue(activity.getPrefs().getBoolean("turn_on_panel_left_key", false));
        assertFalse(activity.getPrefs().getBoolean("open_panel_by_edge_position_key", true));
        assertFalse(activity.binding.fourthSwitch.isChecked());
    }
}
