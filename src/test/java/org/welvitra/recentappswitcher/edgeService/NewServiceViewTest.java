/*
 * Runs the edge overlay service as the app starts it and checks what a finger on its strip does.
 * Set-up grants overlay permission, installs two launchable apps and stores a 2×3 grid with two
 * app slots. It also stores two edges that share it. Touches are given to the strip window in its
 * own coordinates, so the service handles them as the real window would. The checks look at
 * started activities and services, the root windows held by WindowManagerGlobal, preferences and
 * Realm. start() must run before any window lookup; stop() destroys the service and empties the
 * store.
 */
package org.welvitra.recentappswitcher.edgeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import app.ids.RealmHelper;
import app.model.Batch;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import org.welvitra.recentappswitcher.service.ChooseHoldIconAppDialog;

/**
 * The edge overlay as the app starts it: edge 1 on the right, in grid mode, its grid holding two
 * apps.
 */
@RunWith(RobolectricTestRunner.class)
public class NewServiceViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Realm realm;
    /**
     * Set by start(); stays null in a test that never starts the service, which stop() checks for.
     */
    private org.robolectric.android.controller.ServiceController<NewServiceView> controller;
    private NewServiceView service;

    @Before
    public void storeEdgeAndGrid() {
        // Without this, Settings.canDrawOverlays reports false for the app.
        ShadowSettings.setCanDrawOverlays(true);
        install("com.example.mail");
        install("com.example.maps");
        realm = Realm.getDefaultInstance();
        // The grid is 2 wide and 3 high with padding 8; its six slots hold mail and maps first,
        // then four null_ slots.
        realm.executeTransaction(r -> {
            Node grid = new Node();
            grid.setType("gridFavorite_");
            grid.setCollectionId("gridFavorite_1");
            grid.setWidth(2);
            grid.setHeight(3);
            grid.setPadding(8);
            // The managed copy is kept so that slots added below are stored in its list.
            grid = r.copyToRealm(grid);
            for (int i = 0; i < 6; i++) {
                Record slot = new Record();
                slot.setType(i < 2 ? "item_" : "null_");
                if (i < 2) slot.setStage1Item(app(i == 0 ? "com.example.mail" : "com.example.maps"));
                grid.getSlots().add(r.copyToRealm(slot));
            }
            // Both edges share the grid and are given the same position and mode by edge().
            r.copyToRealm(edge("edge1", grid));
            r.copyToRealm(edge("edge2", grid));
        });
    }

    @After
    public void stop() {
        // Destroying the service first lets it remove its windows before the next test.
        if (controller != null) controller.destroy();
        realm.executeTransaction(r -> {
            r.delete(Batch.class);
            r.delete(Node.class);
            r.delete(Record.class);
            r.delete(StageItem.class);
        });
        realm.close();
    }

    /**
     * Builds an unmanaged edge; the class comment names position 11 as the right edge and mode 2
     * as grid mode.
     */
    private static Batch edge(String name, Node grid) {
        Batch edge = new Batch();
        edge.setLabel(name);
        edge.setPosition(11);
        edge.setMode(2);
        edge.setGrid(grid);
        return edge;
    }

    /**
     * An app item whose name is "app_" followed by the package and whose source is the package.
     */
    private static StageItem app(String packageName) {
        StageItem item = new StageItem();
        item.setType("app_");
        item.setName("app_" + packageName);
        item.setSource(packageName);
        return item;
    }

    /**
     * Registers an activity with a MAIN/LAUNCHER filter so the package manager can resolve a
     * launch intent for the package.
     */
    private void install(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** Started as the app starts it. */
    private NewServiceView start() {
        // Takes the service intent the app's own start-up sends, so the service is built with the
        // same intent.
        RealmHelper.startServices(app);
        Intent started = shadowOf(app).getNextStartedService();
        // create() then onStartCommand with flags 0 and start id 1; the idle below runs work the
        // service posted, such as adding its windows.
        controller = Robolectric.buildService(NewServiceView.class, started).create().startCommand(0, 1);
        service = controller.get();
        idle();
        return service;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> windows() {
        // Every root view currently added through the window manager, strips and panels alike.
        return WindowManagerGlobal.getInstance().getWindowViews();
    }

    private View window(int id) {
        // The first root view with that id, or null when no such window is attached.
        for (View window : windows()) if (window.getId() == id) return window;
        return null;
    }

    /** A finger at a point of the screen, given to the window at its own place (a strip on the right, in the middle). */
    private void touch(View window, int action, float x, float y) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        int width = app.getResources().getDisplayMetrics().widthPixels, height = app.getResources().getDisplayMetrics().heightPixels;
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        // Moves a screen point into the strip's own coordinates, for a strip flush right and
        // centred vertically; on a 480 px wide screen with a 24 px strip, x = 475 becomes 7.
        event.offsetLocation(-(width - params.width), -(height - params.height) / 2f);
        window.dispatchTouchEvent(event);
        // Idles after each event so callbacks posted by the touch run before the next one.
        idle();
    }

    private void swipeLeft(View strip) {
        // Starts 5 px from the right edge at mid height.
        float x = app.getResources().getDisplayMetrics().widthPixels - 5, y = app.getResources().getDisplayMetrics().heightPixels / 2f;
        touch(strip, MotionEvent.ACTION_DOWN, x, y);
        // Four moves of 30 px to the left and no lift; the finger stays down, so later moves and
        // the lift belong to the same gesture.
        for (int i = 1; i <= 4; i++) touch(strip, MotionEvent.ACTION_MOVE, x - 30 * i, y);
    }

    /** The panel window's grid cells, in slot order. */
    private ViewGroup cells() {
        for (View window : windows()) {
            // The panel is the window identical to service.container, and its child 1 holds the
            // cells; null means the panel is not attached.
            if (window == service.container) return (ViewGroup) ((ViewGroup) window).getChildAt(1);
        }
        return null;
    }

    @Test
    public void swipeOpensTheGridAndLiftingOnAnAppLaunchesIt() {
        start();
        // The service runs in the foreground with a notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        View strip = window(11);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) strip.getLayoutParams();
        float density = app.getResources().getDisplayMetrics().density;
        // The strip is 12 dp wide and 150 dp high, rounded to pixels.
        assertEquals(Math.round(12 * density), params.width);
        assertEquals(Math.round(150 * density), params.height);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, params.gravity);

        swipeLeft(strip);
        ViewGroup cells = cells();
        assertEquals(6, cells.getChildCount());
        View maps = cells.getChildAt(1);
        // The centre of the maps cell in its parent's coordinates, passed to touch as a screen
        // point.
        float x = maps.getX() + maps.getWidth() / 2f, y = maps.getY() + maps.getHeight() / 2f;
        touch(strip, MotionEvent.ACTION_MOVE, x, y);
        touch(strip, MotionEvent.ACTION_UP, x, y);

        // Lifting over the second cell launches maps and removes the panel.
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.maps", launched.getComponent().getPackageName());
        assertNull(cells());
    }

    @Test
    public void anEdgeInRecentModeOpensAndMakesItsRecentCollectionWhenItHasNone() {
        realm.executeTransaction(r -> {
            Batch edge = r.where(Batch.class).equalTo("label", "edge1").findFirst();
            // Puts edge1 in mode 0 with an empty quick-action set; it has no recent collection
            // until the swipe.
            edge.setMode(0);
            edge.setQuickAction(r.copyToRealm(new Node()));
        });
        start();
        swipeLeft(window(11));
        // The swipe made the recent collection and attached the panel.
        assertNotNull(realm.where(Batch.class).equalTo("label", "edge1").findFirst().getRecent());
        assertTrue(windows().contains(service.container));
    }

    @Test
    public void backRunsThroughTheAccessibilityServiceOnlyWhileItIsOn() {
        // Puts action 5 in slot 2, one of the empty cells.
        putActionInCell(2, 5);
        start();
        liftOnCell(2);
        // The first lift, with no accessibility service connected, only shows this toast.
        assertEquals("This action needs an accessibility service", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.android.controller.ServiceController<EdgeAccessibilityService> accessibility =
                Robolectric.buildService(EdgeAccessibilityService.class).create();
        // Once connected, the second lift runs the action through it as a global back action.
        accessibility.get().onServiceConnected();
        liftOnCell(2);
        // The performed actions stay recorded on the shadow after the service is destroyed.
        accessibility.unbind().destroy();
        assertEquals(List.of(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK),
                shadowOf(accessibility.get()).getGlobalActionsPerformed());
        // A single toast in total, so the second lift showed none.
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void theScreenshotIsTheAppsOwnUnlessTheDeviceIsSetToTakeIt() {
        // Puts action 18 in slot 2.
        putActionInCell(2, 18);
        start();
        liftOnCell(2);
        // The screenshot activity starts only after a delay, so one second of looper time passes
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(ScreenshotActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With this preference set and the accessibility service connected, the same lift starts
        // no activity and asks for the device's screenshot instead.
        app.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE).edit()
                .putBoolean("take_screenshots_with_device", true).commit();
        org.robolectric.android.controller.ServiceController<EdgeAccessibilityService> accessibility =
                Robolectric.buildService(EdgeAccessibilityService.class).create();
        accessibility.get().onServiceConnected();
        liftOnCell(2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        accessibility.unbind().destroy();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT),
                shadowOf(accessibility.get()).getGlobalActionsPerformed());
    }

    /**
     * Puts an action item, named and ranked by its number, into the given slot of the first stored
     * Node, which at that point is the grid.
     */
    private void putActionInCell(int index, int action) {
        realm.executeTransaction(r -> {
            StageItem item = new StageItem();
            item.setType("action_");
            item.setName("action_" + action);
            item.setPriority(action);
            Record slot = r.where(Node.class).findFirst().getSlots().get(index);
            slot.setType("item_");
            slot.setStage1Item(r.copyToRealm(item));
        });
    }

    /**
     * Opens the grid with a swipe, moves to the centre of the given cell and lifts there.
     */
    private void liftOnCell(int index) {
        View strip = window(11);
        swipeLeft(strip);
        View cell = cells().getChildAt(index);
        float x = cell.getX() + cell.getWidth() / 2f, y = cell.getY() + cell.getHeight() / 2f;
        touch(strip, MotionEvent.ACTION_MOVE, x, y);
        touch(strip, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void aGridLeftOnScreenClosesOnATapOutside() {
        start();
        View strip = window(11);
        swipeLeft(strip);
        // Lifting at (10, 10), away from every cell, leaves the grid on screen, as the next check
        // shows.
        touch(strip, MotionEvent.ACTION_MOVE, 10, 10);
        touch(strip, MotionEvent.ACTION_UP, 10, 10);
        ViewGroup panel = service.container;
        assertNotNull(cells());
        long now = SystemClock.uptimeMillis();
        // Down and up, 50 ms apart, go straight to the panel window; the tap closes it and
        // launches nothing.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertNull(cells());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void toggleHidesTheStripsAndAnEdgeThatIsOffHasNone() {
        start();
        // No root window has id 22.
        assertNull(window(22));
        // The toggle is given straight to onStartCommand, with a new start id each time; the first
        // one hides the strip and the second shows it again.
        Intent toggle = new Intent("org.welvitra.recentappswitcher.action.toggle_edges").setClassName(app, NewServiceView.class.getName());
        service.onStartCommand(toggle, 0, 2);
        idle();
        assertEquals(View.GONE, window(11).getVisibility());
        service.onStartCommand(toggle, 0, 3);
        idle();
        assertEquals(View.VISIBLE, window(11).getVisibility());
    }

    @Test
    public void noPanelOpensOverAnAppOfTheBlacklist() {
        // Usage stats report mail as used one second ago.
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.mail").setFirstTimeStamp(now - 5000).setLastTimeStamp(now).setLastTimeUsed(now - 1000).build());
        // A blacklist collection holding mail's item; with it, the swipe opens no panel.
        realm.executeTransaction(r -> {
            Node blackList = new Node();
            blackList.setType("blackList_");
            blackList = r.copyToRealm(blackList);
            ((List) blackList.getItems()).add(r.where(StageItem.class).equalTo("itemId", "app_com.example.mail").findFirst());
        });
        start();
        swipeLeft(window(11));
        assertNull(cells());
    }

    @Test
    public void longPressOnAnAppOpensItsDialog() throws InterruptedException {
        // Turns on the hold-for-app-info option and sets the hold time to 100.
        app.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE).edit()
                .putBoolean("go_to_app_info_key", true).putInt("hold_time", 100).commit();
        start();
        View strip = window(11);
        swipeLeft(strip);
        View mail = cells().getChildAt(0);
        // The finger moves onto the mail cell and stays there; nothing lifts it.
        touch(strip, MotionEvent.ACTION_MOVE, mail.getX() + 5, mail.getY() + 5);
        // Waits in real time, up to 20 tries of 50 ms, while draining the looper; peek leaves the
        // intent for getNextStartedActivity below.
        for (int i = 0; i < 20 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseHoldIconAppDialog.class.getName(), dialog.getComponent().getClassName());
        // Opening the dialog also closes the panel.
        assertEquals("com.example.mail", dialog.getStringExtra("package"));
        assertTrue(cells() == null);
    }

    private void tap(View strip) {
        // A tap at the same point swipeLeft starts from, with no moves in between.
        float x = app.getResources().getDisplayMetrics().widthPixels - 5, y = app.getResources().getDisplayMetrics().heightPixels / 2f;
        touch(strip, MotionEvent.ACTION_DOWN, x, y);
        touch(strip, MotionEvent.ACTION_UP, x, y);
    }

    private static void pass(int ms) {
        // Advances the main looper's clock, running tasks delayed up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    @Test
    public void tapOpensThePanelsInThePanelManagersOrder() {
        // With this panel order and PPE off, the pager has three pages, the grid favourites first
        // and the quick actions next.
        app.getSharedPreferences("MyPrefsPanel", Context.MODE_PRIVATE).edit()
                .putString("order_panel_view_key", "20134567").putBoolean("PPE", false).commit();
        // A quick-action collection whose single slot is a Volume action of priority 13.
        realm.executeTransaction(r -> {
            Node quickActions = new Node();
            quickActions.setType("quickAction_");
            quickActions.setCollectionId("quickAction_1");
            quickActions = r.copyToRealm(quickActions);
            Record slot = new Record();
            slot.setType("item_");
            StageItem volume = new StageItem();
            volume.setType("action_");
            volume.setLabel("Volume");
            volume.setPriority(13);
            slot.setStage1Item(volume);
            quickActions.getSlots().add(r.copyToRealm(slot));
        });
        start();
        tap(window(11));
        View pager = window(org.welvitra.recentappswitcher.R.id.edge_pager);
        android.widget.TextView title = pager.findViewById(org.welvitra.recentappswitcher.R.id.edge_panel_title);
        assertEquals(3, NewServiceView.sizePanelView);
        assertEquals("Grid favourites", title.getText().toString());

        // A swipe goes on to the next panel: the quick actions.
        new org.welvitra.recentappswitcher.edgeScreen.TouchMainEventImp(service, service).onSwipeLeft();
        pass(400);
        assertEquals("Quick actions", title.getText().toString());

        // Its volume action opens the volume dialog.
        View volume = find(pager, "Volume");
        volume.performClick();
        idle();
        assertEquals(org.welvitra.recentappswitcher.service.VolumeDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // "Edit" opens the editor of the panel shown; the settings button the main screen.
        tap(window(11));
        new org.welvitra.recentappswitcher.edgeScreen.TouchMainEventImp(service, service).onSwipeLeft();
        pass(400);
        pager.findViewById(org.welvitra.recentappswitcher.R.id.edge_panel_edit).performClick();
        pass(400);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView.class.getName(), editor.getComponent().getClassName());
        // The editor gets the shown panel's collection id, and the pager window is removed.
        assertEquals("quickAction_1", editor.getStringExtra("collectionId"));
        assertNull(window(org.welvitra.recentappswitcher.R.id.edge_pager));
        tap(window(11));
        pager.findViewById(org.welvitra.recentappswitcher.R.id.edge_panel_settings).performClick();
        assertEquals(org.welvitra.recentappswitcher.main.MainView.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptySlotOfThePagerOpensTheSetItemsScreenOnThatSlotOfThatPage() {
        // Only the panel order is set here; the other panel switches keep their defaults.
        app.getSharedPreferences("MyPrefsPanel", Context.MODE_PRIVATE).edit().putString("order_panel_view_key", "20134567").commit();
        start();
        tap(window(11));
        // The first page of the pager; slot 2 of its grid is one of the null_ slots from set-up.
        ViewGroup grid = (ViewGroup) service.listView.get(0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(2).performClick();
        idle();
        Intent setItems = shadowOf(app).getNextStartedActivity();
        assertEquals(org.welvitra.recentappswitcher.setItems.SetItemsViewControll.class.getName(), setItems.getComponent().getClassName());
        assertEquals("gridFavorite_1", setItems.getStringExtra("collectionId"));
        // The set-items screen gets the grid's collection id and the slot index 2.
        assertEquals(2, setItems.getIntExtra("itemIndex", -1));
    }

    private static View find(View view, String text) {
        // Depth-first search for the first TextView whose characters match exactly; null if none.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the pager with that panel of the panel manager (4 music, 5 calculator) first, and only it. */
    private View pagerWith(String key, char panel) {
        // Turns the chosen panel on and three others off. The order string puts that panel first,
        // then the rest, with 5 moved to the end unless it is the panel. For '4' the order is
        // "40123675"; for '5' it is "50123467".
        app.getSharedPreferences("MyPrefsPanel", Context.MODE_PRIVATE).edit().putBoolean(key, true)
                .putBoolean("APE", false).putBoolean("PPE", false).putBoolean("TAE", false).putBoolean("CACULATOR", panel == '5')
                .putString("order_panel_view_key", panel + "0123467".replace(String.valueOf(panel), "") + (panel == '5' ? "" : "5")).commit();
        start();
        tap(window(11));
        return window(org.welvitra.recentappswitcher.R.id.edge_pager);
    }

    private static String press(View pager, String keys) {
        // Each key is the first TextView in the pager with exactly that text; a missing key throws
        // on the null.
        for (String key : keys.split(" ")) find(pager, key).performClick();
        return ((android.widget.TextView) pager.findViewById(org.welvitra.recentappswitcher.R.id.calculator_display)).getText() + " = "
                + ((android.widget.TextView) pager.findViewById(org.welvitra.recentappswitcher.R.id.calculator_result)).getText();
    }

    @Test
    public void calculatorPanelEvaluatesWhatIsTyped() {
        View pager = pagerWith("CACULATOR", '5');
        assertEquals("Calculator", ((android.widget.TextView) pager.findViewById(org.welvitra.recentappswitcher.R.id.edge_panel_title)).getText().toString());
        assertEquals("33 = 33", press(pager, "1 2 + 7 × 3 ="));
        // AC clears the previous expression before each sequence.
        assertEquals("√81 = 9", press(pager, "AC √ 8 1"));
        // In the panel a division by zero and a trailing operator both show NaN.
        assertEquals("NaN = NaN", press(pager, "AC 5 ÷ 0 ="));
        assertEquals("NaN = NaN", press(pager, "AC 3 + + ="));
        // Typing a digit after NaN starts a new expression.
        assertEquals("4 = 4", press(pager, "4"));
    }

    @Test
    public void musicPanelListsTheTracksSortedAndPlaysOne() throws Exception {
        // Three small files in the public music folder; only the .mp3 and .ogg files are listed,
        // sorted by title, so Autumn comes first.
        java.io.File music = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        for (String name : new String[] {"Walking.mp3", "Autumn.ogg", "notes.txt"}) {
            java.io.File file = new java.io.File(music, name);
            java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3});
            // Each file is given a 125000 ms duration, shown as 2:05.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(file.getAbsolutePath()),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(125000, 0));
        }
        // Preset 2 is stored under EQPRE, which the player's equalizer is expected to take.
        app.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE).edit().putString("EQPRE", "2").commit();
        View pager = pagerWith("MUSIC", '4');
        android.widget.ListView tracks = pager.findViewById(org.welvitra.recentappswitcher.R.id.track_list);
        assertEquals(2, tracks.getAdapter().getCount());
        assertEquals("Autumn", ((media.AudioItem) tracks.getAdapter().getItem(0)).title);

        // Position 1 is Walking; clicking it starts playback and selects the play button.
        tracks.performItemClick(null, 1, 1);
        android.widget.ImageButton play = pager.findViewById(org.welvitra.recentappswitcher.R.id.track_play);
        assertTrue(play.isSelected());
        assertEquals("Walking (0:00 / 2:05)", ((android.widget.TextView) pager.findViewById(org.welvitra.recentappswitcher.R.id.track_info)).getText().toString());
        // The player's equalizer (EqualizerController's) took the preset set for the panel.
        java.lang.reflect.Field controller = media.MusicPlayer.class.getDeclaredField("equalizer");
        controller.setAccessible(true);
        java.lang.reflect.Field effect = equalizer.EqualizerController.class.getDeclaredField("equalizer");
        effect.setAccessible(true);
        android.media.audiofx.Equalizer equalizer = (android.media.audiofx.Equalizer) effect.get(controller.get(service.player));
        assertEquals(2, equalizer.getCurrentPreset());
        assertTrue(equalizer.getEnabled());

        // A second click on the same track clears the play button's selected state.
        tracks.performItemClick(null, 1, 1);
        assertTrue(!play.isSelected());
    }
}
