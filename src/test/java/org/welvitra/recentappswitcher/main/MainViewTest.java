/*
 * Robolectric tests for MainView, the main screen, working on Realm's default database and the
 * app's shared preferences. start() builds the activity and keeps its controller so that a
 * recreated screen can be fetched again. Views are found through shown(), which returns the
 * visible copy of an id among the view pager's pages. Dialog rows are tapped by their text, and
 * dialogs are looked up by fragment tag. Started activities are read from the activity queue or,
 * across activities, from the application queue. clearStore deletes the five stored classes after
 * each test, so each test begins with no stored data, as on a first start.
 */
package org.welvitra.recentappswitcher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.welvitra.recentappswitcher.R;

import app.favorites.FavoriteGrid;
import app.model.Batch;
import app.model.DataStatus;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;
import io.realm.Realm;

/** The main screen and its tabs: an edge, its trigger zone, General, the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class MainViewTest {
    /**
     * A new instance for each test, closed in clearStore.
     */
    private final Realm realm = Realm.getDefaultInstance();
    private MainView main;
    /**
     * Kept so that tests can fetch the activity again after the screen is recreated.
     */
    private org.robolectric.android.controller.ActivityController<MainView> controller;

    @After
    public void clearStore() {
        realm.executeTransaction(r -> {
            r.delete(Batch.class);
            r.delete(Node.class);
            r.delete(Record.class);
            r.delete(StageItem.class);
            r.delete(DataStatus.class);
        });
        realm.close();
    }

    private MainView start() {
        // setup() runs create, start and resume; the idle then runs what those steps posted.
        main = (controller = Robolectric.buildActivity(MainView.class).setup()).get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each round, polls for about two seconds at most, and fails
        // the test if the condition is still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Edges are looked up by label, such as "edge1".
     */
    private Batch edge(String id) {
        return realm.where(Batch.class).equalTo("label", id).findFirst();
    }

    private SharedPreferences prefs() {
        return main.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0);
    }

    /** The view of that id on the tab shown (the pages not shown are hidden). */
    private View shown(int id) {
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), id, found);
        for (View view : found) if (view.isShown()) return view;
        throw new AssertionError("nothing shown with id " + main.getResources().getResourceEntryName(id));
    }

    private static void collect(View view, int id, List<View> found) {
        // Pre-order, depth-first, so views are found in layout order.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
    }

    private void click(int id) {
        shown(id).performClick();
        idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row of that text in the dialog on top. */
    private static void tapInDialog(String text) {
        // The text must appear in the top dialog, or row is null and the next line fails.
        View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // A clickable text is clicked itself; a text that is itself a ListView row goes through
        // performItemClick with its position; anything else clicks the parent.
        if (row.isClickable()) {
            row.performClick();
        } else if (row.getParent() instanceof ListView) {
            ListView list = (ListView) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
        } else {
            ((View) row.getParent()).performClick();
        }
        idle();
    }

    private Dialog dialogOf(String tag) {
        // Works only for fragments that are DialogFragments, such as "IconEdge", "TriggerZone" and
        // "blackList".
        return ((DialogFragment) main.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** A finger put on the seek bar at that value and lifted there. */
    private static void drag(SeekBar bar, int value) {
        // Maps a value onto the track between the paddings: width 300, paddings of 10, max 400 and
        // value 275 give 10 + 280 × 275 / 400 = 202.5.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (float) value / bar.getMax();
        long time = SystemClock.uptimeMillis();
        // Down and up at the same point, at the vertical centre, set the bar's progress without a
        // drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
    }

    private String startedScreen() {
        Intent started = shadowOf(main).getNextStartedActivity();
        // A component is reported by its short class name, relative to the package; an intent
        // without one is reported as its action and data, such as a VIEW intent with a market URI.
        return started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction() + " " + started.getData();
    }

    /** The screens the app opened since the last look; the first run opens the intro. */
    private static List<String> startedScreens() {
        List<String> names = new ArrayList<>();
        // Drains the application's queue of started activities, so a later call sees only the
        // screens started after this one.
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // The greedy pattern strips everything up to the last dot: ".intro.IntroActivity"
            // becomes "IntroActivity".
            if (s.getComponent() != null) names.add(s.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    @Test
    public void theFirstStartSetsUpTheEdgesAndTheSwitchStartsAndStopsTheEdgeService() {
        start();
        // The first start creates three edges; edge2 starts at position 21 and is linked to the
        // first set of each kind.
        assertEquals(3, realm.where(Batch.class).count());
        Batch edge = edge("edge2");
        assertEquals(21, edge.getPosition());
        assertEquals("recent_1", edge.getRecent().getId());
        assertEquals("gridFavorite_1", edge.getGrid().getId());
        assertEquals("circleFavorite_1", edge.getCircleFavorite().getId());
        assertEquals("quickAction_1", edge.getQuickAction().getId());
        assertNotNull(realm.where(Node.class).equalTo("type", "blackList_").findFirst());
        assertTrue(realm.where(DataStatus.class).findFirst().isComplete());
        // The overlay is not allowed yet: the prompt asks for it.
        assertEquals("Permission still missing", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertTrue(startedScreens().contains("IntroActivity"));

        // The first click starts the edge service, and the second stops it and leaves the switch
        // off.
        click(R.id.service_switch);
        assertEquals("org.welvitra.recentappswitcher.edgeService.NewServiceView",
                shadowOf(main).getNextStartedService().getComponent().getClassName());
        click(R.id.service_switch);
        assertEquals("org.welvitra.recentappswitcher.edgeService.NewServiceView",
                shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertFalse(((Checkable) shown(R.id.service_switch)).isChecked());

        // A second start finds the data and makes none of it again.
        Robolectric.buildActivity(MainView.class).setup();
        assertFalse(startedScreens().contains("IntroActivity"));
        assertEquals(3, realm.where(Batch.class).count());
        assertEquals(1, realm.where(Node.class).equalTo("type", "gridFavorite_").count());
    }

    @Test
    public void theEdgeTabStoresItsModeAndSetsAndTheLockedEdgesStayOff() {
        start();
        // Creates a second grid outside the screen, so the grid picker has a second title to
        // offer.
        FavoriteGrid grids = new FavoriteGrid("Grid", null);
        String secondGrid = grids.createGrid();
        grids.onPresenterDetached();
        String secondTitle = realm.where(Node.class).equalTo("collectionId", secondGrid).findFirst().getTitle();
        click(R.id.edge_mode_row);
        // The grid mode is the overlay's mode 2: the tab then shows the grid set alone.
        tapInDialog("Grid favourites");
        assertEquals(2, edge("edge1").getMode());
        // In grid mode, the circle and quick-action rows are hidden.
        assertEquals(View.GONE, shown(R.id.edge_root).findViewById(R.id.circle_set_row).getVisibility());
        assertEquals(View.GONE, shown(R.id.edge_root).findViewById(R.id.quick_set_row).getVisibility());

        click(R.id.grid_set_row);
        // Picking the second grid by its title stores its id on edge1 and shows the title on the
        // row.
        tapInDialog(secondTitle);
        assertEquals(secondGrid, edge("edge1").getGrid().getId());
        assertEquals(secondTitle, ((TextView) shown(R.id.grid_set_title)).getText().toString());

        click(R.id.keyboard_row);
        // Tapping the keyboard row stores option 0 and turns the switch on.
        assertEquals(0, edge("edge1").getKeyboardOption());
        assertTrue(((Checkable) shown(R.id.keyboard_switch)).isChecked());

        // Edge 2's tab stays closed to a free user, and its switch would not turn it on.
        click(R.id.tab_icon_two);
        assertEquals("Pro version", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        // The second pager child is edge 2's page, which is reached directly because its tab is
        // locked.
        View edgeTwo = ((ViewGroup) main.findViewById(R.id.view_pager)).getChildAt(1);
        edgeTwo.findViewById(R.id.edge_on_row).performClick();
        assertFalse(prefs().getBoolean("edge_2_on", false));
        assertFalse(((Checkable) edgeTwo.findViewById(R.id.edge_on_switch)).isChecked());
    }

    @Test
    public void theHandleIconIsStoredForTheEdgeAndTheMovedPlaceIsResetOnlyWhileTheEdgeIsOff() {
        start();
        click(R.id.edge_icon_row);
        ViewGroup icons = dialogOf("IconEdge").findViewById(R.id.icon_list);
        // The first icon's tag is what gets stored under the edge's icon key.
        icons.getChildAt(0).performClick();
        assertEquals(icons.getChildAt(0).getTag(), prefs().getString("set_icon_edge_1_key", null));

        // A moved x position of 40 that the reset row should clear.
        prefs().edit().putFloat("init_value_move_edge_1_x", 40f).apply();
        click(R.id.reset_move_row);
        // Edge 1 is on at this point, so the reset leaves 40 in place.
        assertEquals(40f, prefs().getFloat("init_value_move_edge_1_x", 0f), 0f);
        // This toggles edge 1 off, which is confirmed by edge_1_on reading false below; the reset
        // then sets the position to 0.
        click(R.id.edge_on_row);
        click(R.id.reset_move_row);
        assertEquals(0f, prefs().getFloat("init_value_move_edge_1_x", 1f), 0f);
        assertFalse(prefs().getBoolean("edge_1_on", true));
    }

    @Test
    public void theTriggerZoneStoresWhatIsSetAndItsDefaultButtonResetsIt() {
        start();
        click(R.id.trigger_zone_row);
        Dialog zone = dialogOf("TriggerZone");
        ((Spinner) zone.findViewById(R.id.settings_gravity_spinner)).setSelection(3);
        idle();
        // A height of 275 on the bar gives a stored length above 200, and the value text shows
        // that same stored length.
        drag(zone.findViewById(R.id.settings_height_seek_bar), 275);
        drag(zone.findViewById(R.id.settings_top_margin_seek_bar), 40);
        Batch edge = edge("edge1");
        assertEquals(20, edge.getPosition());
        assertTrue(edge.getLength() > 200);
        assertEquals(edge.getLength() + "", ((TextView) zone.findViewById(R.id.settings_height_value)).getText().toString());
        assertTrue(prefs().getInt("margin_edge_1_key", 0) > 0);

        // The positive button restores the defaults: position 11, length 200 and margin 0.
        zone.findViewById(R.id.positive_button).performClick();
        idle();
        assertEquals(11, edge("edge1").getPosition());
        assertEquals(200, edge("edge1").getLength());
        assertEquals(0, prefs().getInt("margin_edge_1_key", -1));
        // The negative button closes the dialog.
        zone.findViewById(R.id.negative_button).performClick();
        idle();
        assertFalse(zone.isShowing());
    }

    @Test
    public void theGeneralRowsAndTheMenuOpenTheirScreensAndTheDarkThemeIsStoredAndShown() {
        start();
        click(R.id.tab_icon_four);
        // Twelve General rows; each click must start exactly one screen, which startedScreen reads
        // in order.
        int[] rows = {R.id.recent_settings_item, R.id.quick_action_item, R.id.grid_favorite_item, R.id.circle_favorite_item,
                R.id.panel_manager_item, R.id.link_web_item, R.id.stickers_item, R.id.recordings_item, R.id.merge_images_item,
                R.id.qr_code_item, R.id.intro_item, R.id.faqs_item};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            click(row);
            opened.add(startedScreen());
        }
        Menu menu = ((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The toolbar's menu items are run after the rows; the expected list has 14 entries, one
        // for each row and one for each of the two menu items.
        for (int i = 0; i < menu.size(); i++) {
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            opened.add(startedScreen());
        }
        assertEquals(List.of(".recentSetting.RecentSettingView", ".quickActionSetting.QuickActionSettingView",
                ".gridFavoriteSetting.GridFavoriteSettingView", ".circleFavoriteSetting.CircleFavoriteSettingView",
                ".panelViewManager.RecyclerBannerActivity", ".linkweb.LinkWebView", ".eraserphoto.MainEraserActivity",
                ".recordDialog.RecordingListActivity", ".mergeImages.MainAffixActivity", ".qrCodeScanner.QrCodeGeneralActivity",
                ".intro.IntroActivity", ".faqs.FaqsViewControll", ".main.moreSetting.MoreSettingViewController",
                ".main.about.AboutViewController"), opened);

        click(R.id.dark_theme_item);
        assertTrue(prefs().getBoolean("dark_theme_key", false));
        // The screen is made again, in the dark theme.
        main = controller.get();
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
        click(R.id.tab_icon_four);
        // The settings list's parent shows the dark background 0xFF303030.
        assertEquals(0xFF303030, ((android.graphics.drawable.ColorDrawable) ((View) shown(R.id.settings_list).getParent()).getBackground()).getColor());
        assertTrue(((Checkable) shown(R.id.dark_theme_switch)).isChecked());
        click(R.id.hide_information_item);
        // Hiding the information removes its header from view.
        assertEquals(View.GONE, main.findViewById(R.id.information_header).getVisibility());
    }

    @Test
    public void theReviewCardComesBackAfterTwoWeeksAndFiveStarsAskForARating() {
        start();
        // Thirteen days since the last request is too soon: the card is not even in the layout.
        prefs().edit().putLong("lastReviewRequest", System.currentTimeMillis() - 13L * 24 * 3600 * 1000).apply();
        click(R.id.tab_icon_four);
        assertNull(main.findViewById(R.id.review_request_card));

        main = Robolectric.buildActivity(MainView.class).setup().get();
        // Written after the new screen's setup; fifteen days since the last request makes the card
        // appear on tab four.
        prefs().edit().putLong("lastReviewRequest", System.currentTimeMillis() - 15L * 24 * 3600 * 1000).apply();
        idle();
        click(R.id.tab_icon_four);
        // Five stars lead to a "Rate" choice that opens the store page, records the request as
        // done and hides the card.
        click(R.id.star5);
        tapInDialog("Rate");
        assertEquals("android.intent.action.VIEW market://details?id=org.welvitra.recentappswitcher", startedScreen());
        assertTrue(prefs().getBoolean("doneWithReviewRequest", false));
        assertEquals(View.GONE, main.findViewById(R.id.review_request_card).getVisibility());
    }

    @Test
    public void theBlacklistStoresTheTickedAppsAndASearchThatMatchesNothingEmptiesIt() throws Exception {
        for (String name : new String[]{"Alpha", "Beta", "Gamma"}) install("com.example." + name.toLowerCase(), name);
        start();
        click(R.id.tab_icon_four);
        click(R.id.blacklist_item);
        ViewGroup list = dialogOf("blackList").findViewById(R.id.search_list_recycler);
        // Four rows, three of them the apps installed above.
        await(() -> list.getChildCount() == 4);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(3).performClick();
        // Row 1 is tapped twice, so it ends unticked; only the items from rows 0 and 3 stay
        // stored, as Alpha and Gamma.
        list.getChildAt(1).performClick();
        idle();
        List<String> ticked = new ArrayList<>();
        for (Object item : realm.where(Node.class).equalTo("type", "blackList_").findFirst().getItems()) ticked.add(((StageItem) item).getLabel());
        assertEquals(List.of("Alpha", "Gamma"), ticked);

        ((SearchView) dialogOf("blackList").findViewById(R.id.search_view)).setQuery("zzz", false);
        // A query that matches nothing leaves no rows.
        await(() -> list.getChildCount() == 0);
    }

    /**
     * Installs a package with a label plus a ".Main" activity that answers MAIN with the LAUNCHER
     * category, so lists of launchable apps can include it.
     */
    private static void install(String pkg, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        ComponentName name = new ComponentName(pkg, pkg + ".Main");
        shadowOf(pm).addActivityIfNotPresent(name).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(name, filter);
    }
}
