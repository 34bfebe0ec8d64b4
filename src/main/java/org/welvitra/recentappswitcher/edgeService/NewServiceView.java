/*
 * Runs the edge overlay as a foreground service that draws and starts things while EdgePresenter
 * decides what should happen. The presenter calls the EdgeView methods here to put up strips,
 * panels, highlights and labels, and it listens on the PublishProcessor subjects that this class
 * feeds from taps, search text and visibility changes. A touch on a strip goes first to that
 * strip's EdgeTouchListener. Once the presenter has set touching, the touch's moves and its lift
 * go on to the presenter as raw screen coordinates. Up to two overlay windows can be up: the
 * full-screen container for gesture panels and search, and the pager, whose pages are rebuilt from
 * preferences each time it opens. Each window add is paired with one removal through the
 * panelShown and pagerShown flags.
 */
package org.welvitra.recentappswitcher.edgeService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ids.AppConstants;
import app.ids.ImageLoading;
import app.ids.RealmHelper;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;
import app.notify.CircleAnimation;
import app.notify.NotificationHelper;
import app.switcher.AppListController;
import app.switcher.TrackList;
import app.view.RingProgressView;
import ids.EdgeHandlers;
import media.AudioItem;
import media.MusicPlayer;
import scroll.OffsetScroller;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;
import org.welvitra.recentappswitcher.dagger.DaggerNewServiceComponent;
import org.welvitra.recentappswitcher.dagger.NewServiceModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dialogActivity.AudioDialogActivity;
import org.welvitra.recentappswitcher.edgeCaculator.EdgeCaculator;
import org.welvitra.recentappswitcher.edgeScreen.AutoScrollableTextView;
import org.welvitra.recentappswitcher.edgeScreen.BtnSettingEvent;
import org.welvitra.recentappswitcher.edgeScreen.EditAction;
import org.welvitra.recentappswitcher.edgeScreen.EditCircle;
import org.welvitra.recentappswitcher.edgeScreen.EditGrid;
import org.welvitra.recentappswitcher.edgeScreen.TouchMainEventImp;
import org.welvitra.recentappswitcher.service.BarRotationVolumeDialogActivity;
import org.welvitra.recentappswitcher.service.Circle;
import org.welvitra.recentappswitcher.service.MoveEdgeActivity;
import org.welvitra.recentappswitcher.service.RecordDialogActivity;
import org.welvitra.recentappswitcher.service.RemoveEdgeDialogActivity;
import org.welvitra.recentappswitcher.service.VolumeDialogActivity;
import org.welvitra.recentappswitcher.setItems.SetItemsViewControll;

/**
 * The edge overlay: a foreground service that puts a trigger strip on each edge that is on, and
 * opens the edge's panel (recent apps, a grid or a circle of favourites, quick actions) when a
 * gesture on a strip asks for it. While the finger stays down the item under it is highlighted;
 * lifting it there starts the item. Its panels window (the pager) shows the panel manager's
 * panels, one at a time. EdgePresenter decides; this draws and starts.
 */
public class NewServiceView extends Service implements EdgePresenter.EdgeView {
    /** Hides the strips, or shows them again. */
    public static final String ACTION_TOGGLE_EDGES = "org.welvitra.recentappswitcher.action.toggle_edges";
    /**
     * Id of the low-importance channel that the foreground notification is posted on; it is
     * created on each start.
     */
    private static final String CHANNEL_ID = "edge_service";
    /**
     * Notification id passed to startForeground; stopForeground(true) in onDestroy takes the same
     * notification down.
     */
    private static final int NOTIFICATION_ID = 3;
    /** The panel manager's panels: quick actions, circle, grid, second grid, music, calculator, calendar, compass. */
    private static final String[] PANEL_KEYS = {"APE", "PPE", "TAE", "TAE_2", "MUSIC", "CACULATOR", "CALENDAR", "COMPASS"};
    /**
     * Preference keys naming the collections of panels 0 to 3. Their length, four, is the bound
     * below which a panel holds a collection and shows an edit button.
     */
    private static final String[] PANEL_IDS = {"id_quick_action_panel", "id_circle_favorite_panel", "id_grid_favorite_panel", "id_grid_favorite_panel_2"};
    /**
     * Per panel id, the type handed to RealmHelper.defaultPanelId when no collection id is stored;
     * the two grids share one type.
     */
    private static final String[] PANEL_TYPES = {"quickAction_", "circleFavorite_", "gridFavorite_", "gridFavorite_"};

    /** Whether this app turned the flashlight on. */
    public static boolean FLASH_LIGHT_ON;
    /** The panel the pager shows, and how many panels it holds. */
    public static int currentIndex;
    /**
     * Set by fillPager to the number of pages that are turned on; currentIndex is reset to 0 at
     * the same time.
     */
    public static int sizePanelView;

    /** The side that the pager slides in from. */
    public enum Choice {
        LEFT, RIGHT
    }

    // Set by NewServiceView_MembersInjector through NewServiceViewAccessors.
    WindowManager windowManager;
    /**
     * Strip views and their layout params, matched by position: initEdges gives edge1 the id 11,
     * edge2 the id 22 and edge3 the id 33.
     */
    View edge1View;
    View edge2View;
    View edge3View;
    WindowManager.LayoutParams edge1Params;
    WindowManager.LayoutParams edge2Params;
    WindowManager.LayoutParams edge3Params;
    /** The window that panels open in (the whole screen) and its layout. */
    FrameLayout container;
    WindowManager.LayoutParams containerParams;
    /** The blacklist's apps: no panel opens over them. */
    RealmList realm;
    /** Draws apps' icons through the chosen icon pack; null when none is chosen. */
    EdgeHandlers.Handler handler;
    /** Pixels per dp, and the scale of the panels' icons. */
    float scale;
    float threshold;
    /** The home screen app. */
    String label;
    /**
     * Settings store that supplies colours, switches and defaults throughout the service.
     */
    SharedPreferences preferences;
    /**
     * Presenter that receives every gesture, tap and panel request; it is attached in onCreate and
     * detached in onDestroy.
     */
    public EdgePresenter actionDispatcher;
    /** How long, in ms, a still finger on an item takes to count as a long press. */
    int longPressTimeout;
    /** The animation time in ms, and the item label's text size in sp. */
    int positionX;
    int touchSlop;
    /** The colours of the panels' background, clock, pager, search and bar. */
    int gravity;
    int inset;
    int edgeWidth;
    int marginTop;
    int edgeHeight;
    /** The clock's size. */
    int positionY;
    /** A folder opens after the hold time only; the background fades in; the pager slides in. */
    boolean locked;
    boolean visible;
    boolean enabled;

    // The pager: every panel, the ones it shows in the panel manager's order, their dots.
    public final View[] totalViewList = new View[8];
    /**
     * Pages now shown, in panel-manager order, and their dots at the same positions. fillPager
     * rebuilds both lists together, so index i in one matches index i in the other.
     */
    public final List<View> listView = new ArrayList<>();
    public final List<View> listImageView = new ArrayList<>();
    /**
     * Root of the pager, which is added to and removed from the window manager as a whole.
     */
    public ViewGroup viewGroupLayout;
    /** How far, in pixels, a panel slides out: the screen's width. */
    public int dimension;
    /** The music panel: its player and settings ("EQPRE", the equalizer's preset), its root view. */
    public MusicPlayer player;
    public final Map<String, String> settings = new HashMap<>();
    public View rootView;
    /**
     * Tracks of the music panel, reloaded each time that panel is built.
     */
    private final TrackList trackList = new TrackList();
    private TextView trackInfo;
    private EdgeCaculator calculator;
    private FrameLayout panelArea;
    private LinearLayout dots;
    private LinearLayout recentRow;
    private TextView panelTitle;
    private View panelEdit;
    /**
     * Whether viewGroupLayout is in the window manager now. showNewService adds it only when this
     * is false, and hideServer removes it only when it is true.
     */
    private boolean pagerShown;

    /**
     * Streams that the presenter reads. This class only calls onNext on them, from click
     * listeners, the search field's text watcher and visibility changes.
     */
    private final PublishProcessor itemPicked = PublishProcessor.create();
    private final PublishProcessor suggestionClick = PublishProcessor.create();
    private final PublishProcessor searchResult = PublishProcessor.create();
    private final PublishProcessor quickActionButton = PublishProcessor.create();
    private final PublishProcessor visibility = PublishProcessor.create();
    private final PublishProcessor slotLongClick = PublishProcessor.create();
    private final PublishProcessor slotClick = PublishProcessor.create();
    private final PublishProcessor uri = PublishProcessor.create();
    private final PublishProcessor searchText = PublishProcessor.create();
    private final PublishProcessor newService = PublishProcessor.create();

    /**
     * Realm for collections and items, opened in onCreate and closed in onDestroy, so lookups
     * through it work only while the service lives.
     */
    private Realm db;
    /**
     * Strips that were actually added, by edge index 0 to 2. An entry stays null for an edge that
     * is off, and every loop over these arrays skips nulls.
     */
    private final View[] edgeViews = new View[3];
    private final EdgeTouchListener[] edgeTouchListeners = new EdgeTouchListener[3];
    /**
     * What the strips show now; the notification's toggle emits the opposite of this value.
     */
    private boolean edgesVisible = true;
    /**
     * Set by the presenter once a gesture has opened a panel; while it is true, onTouch forwards
     * moves and the lift.
     */
    private boolean touching;
    /**
     * Set on each ACTION_DOWN when the app in front is on the blacklist; every later event of that
     * gesture is then refused.
     */
    private boolean ignoreTouch;
    /**
     * Id of the strip touched last, read by the move-edge and panels actions; it stays 11, the
     * first edge, until a strip is touched.
     */
    private int lastEdgeId = 11;
    /**
     * Whether container is in the window manager, so that showBackground adds it once and
     * hideViews removes it once.
     */
    private boolean panelShown;
    private View background;
    private FrameLayout panel;
    private TextView itemLabel;
    /**
     * Grid cell views in slot order, so a slot index is also an index here, both for highlighting
     * and for placing a folder.
     */
    private final List<View> cells = new ArrayList<>();
    private RingProgressView ring;
    /**
     * Item count of the item ring, the bound for the indices passed to its setSelectedIndex.
     */
    private int ringCount;
    private RingProgressView quickRing;
    private FrameLayout folder;
    private final List<View> folderCells = new ArrayList<>();
    private EditText searchField;
    private LinearLayout searchResults;
    /**
     * Index of the item under the finger, or -1 for none; openSetItem falls back to it when no
     * pager tap is in progress.
     */
    private int highlighted = -1;
    /** The pager's page (its collection) and slot that a tap hands to the presenter, while it goes there. */
    private String tappedCollection;
    private int tappedSlot;
    /**
     * Handles taps and flings on the container, with this service as the listener.
     */
    private GestureDetector gestureDetector;
    private OffsetScroller scroller;
    /**
     * Loads an app icon by package name and passes it through the icon-pack handler when one is
     * set. A package that is not installed gives null, so its cell shows no image.
     */
    private final ImageLoading.Loader loader = new ImageLoading.Loader() {
        @Override
        public Bitmap load(String packageName) {
            try {
                Bitmap icon = Utility.convertDrawableToBitmap(getPackageManager().getApplicationIcon(packageName));
                return handler != null ? handler.getIconForPackage(packageName, icon) : icon;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound; a null binder refuses every bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service goes foreground before injection and before any window work.
        goForeground();
        // Injection has to come before everything below, which uses actionDispatcher, preferences
        // and the window manager.
        DaggerNewServiceComponent.builder().appModule(new AppModule(this)).newServiceModule(new NewServiceModule(this))
                .build().inject(this);
        db = Realm.getDefaultInstance();
        gestureDetector = new GestureDetector(this, this);
        scroller = new OffsetScroller(this);
        // The view is attached before emitHide, so the presenter has a view to call when it hides
        // everything.
        actionDispatcher.attachView(this);
        // The presenter waits for a gesture once it has hidden everything.
        actionDispatcher.emitHide();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, hence the null
        // check. Only the toggle action does anything, and it asks for the opposite of the strips'
        // current visibility.
        if (intent != null && ACTION_TOGGLE_EDGES.equals(intent.getAction())) {
            visibility.onNext(!edgesVisible);
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The player exists only once the music panel has been built, so it may be null here.
        if (player != null) player.release();
        actionDispatcher.detachView();
        actionDispatcher.release();
        db.close();
        stopForeground(true);
        super.onDestroy();
    }

    /** The service's notification; tapping it hides the strips or shows them again. */
    private void goForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // MIN importance keeps the notification low, and the channel has to exist before a
        // notification is built on it.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.edge_service_channel), NotificationManager.IMPORTANCE_MIN));
        // An explicit intent to this service, so tapping the notification comes back through
        // onStartCommand with the toggle action.
        Intent toggle = new Intent(ACTION_TOGGLE_EDGES).setClassName(getPackageName(), NewServiceView.class.getName());
        Notification notification = NotificationHelper.createBuilder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_recent)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.edge_service_text))
                .setContentIntent(PendingIntent.getService(this, 0, toggle, PendingIntent.FLAG_IMMUTABLE))
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    // ---- The strips ----

    @Override
    public boolean checkPermissions() {
        // Below API 23 the overlay permission is granted at install; from 23 on it is a user
        // setting, checked on each call.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this);
    }

    @Override
    public void finish() {
        // When the presenter finishes, the service stops, which runs onDestroy.
        stopSelf();
    }

    @Override
    public void initViews() {
        // Unclipped children let panels and rings that lie near the container's edges draw past
        // their bounds.
        container.setClipChildren(false);
        // Touches on the panel window itself, not on a strip, go to the gesture detector: a tap
        // goes to the presenter and a fling scrolls the panel.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        background = new View(this);
        panel = new FrameLayout(this);
        panel.setClipChildren(false);
        itemLabel = new AutoScrollableTextView(this, null);
        itemLabel.setTextColor(Color.WHITE);
        itemLabel.setGravity(Gravity.CENTER);
        itemLabel.setVisibility(View.GONE);
        // The order of adding sets the drawing order: the background at the back, panels over it,
        // the item label on top.
        container.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(itemLabel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        initPager();
    }

    @Override
    public void initSettings() {
        // The field named gravity holds the background colour here, and touchSlop holds the
        // label's text size.
        background.setBackgroundColor(gravity);
        itemLabel.setTextSize(touchSlop);
        itemLabel.setBackgroundColor(preferences.getInt("background_name_item", AppConstants.colorBlack));
        ((FrameLayout.LayoutParams) itemLabel.getLayoutParams()).topMargin = Math.round(48 * scale);
        // Screen width at setup; it is used as the pager's slide distance and to size the panel
        // columns.
        dimension = getScreenSize().x;
    }

    /** Each edge that is on gets its strip (edge 1 is on until it is switched off). */
    @Override
    public void initEdges() {
        View[] views = {edge1View, edge2View, edge3View};
        WindowManager.LayoutParams[] params = {edge1Params, edge2Params, edge3Params};
        for (int i = 0; i < 3; i++) {
            // Edge ids go 11, 22 and 33; onTouch gets the index back by dividing the strip's id by
            // 11.
            int id = (i + 1) * 11;
            // An edge is skipped when the presenter has no edge for its id or when the edge is
            // switched off; a skipped edge leaves null in edgeViews and edgeTouchListeners.
            if (actionDispatcher.getEdge(id) == null || !preferences.getBoolean("edge_" + (i + 1) + "_on", i == 0)) continue;
            edgeViews[i] = views[i];
            edgeTouchListeners[i] = new EdgeTouchListener(this, id);
            // The service itself is the touch listener, so every strip's events pass through
            // onTouch first.
            views[i].setOnTouchListener(this);
            // Opacity defaults to 0.2 when no value is saved.
            views[i].setAlpha(preferences.getFloat("opacity_key", 0.2F));
            views[i].setOnSystemUiVisibilityChangeListener(this);
            windowManager.addView(views[i], params[i]);
        }
    }

    /**
     * A finger on a strip: its gestures go to the strip's EdgeTouchListener; once they have opened
     * a panel, the finger's moves and its lift go to the presenter. Over an app of the blacklist
     * the touch is let go.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The blacklist is checked once per gesture, on the down, and lastEdgeId is taken from the
        // strip's view id at the same moment.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastEdgeId = view.getId();
            ignoreTouch = isBlacklisted(foregroundApp());
        }
        // Returning false on the down means the strip receives none of the gesture's later events.
        if (ignoreTouch) return false;
        // The listener index is the view id divided by 11, minus one: id 22 gives index 1, the
        // second edge. The listener runs first so that it can set touching before the check below.
        edgeTouchListeners[view.getId() / 11 - 1].onTouch(view, event);
        // Moves and lifts reach the presenter only after a panel has opened. They are sent in raw
        // screen coordinates so they match the panel window's full-screen layout.
        if (touching) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    actionDispatcher.onMove(getEventX(event), getEventY(event));
                    break;
                case MotionEvent.ACTION_UP:
                    // touching is cleared before the presenter is told, which ends the forwarding
                    // for this gesture.
                    touching = false;
                    actionDispatcher.onRelease(getEventX(event), getEventY(event));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    actionDispatcher.cancelTouch();
                    break;
            }
        }
        // Returns true on every event that is not refused, so the strip keeps receiving the
        // gesture.
        return true;
    }

    public float getEventX(MotionEvent event) {
        // Raw coordinates are measured from the screen, unlike getX, which is relative to the
        // narrow strip view.
        return event.getRawX();
    }

    public float getEventY(MotionEvent event) {
        return event.getRawY();
    }

    /** A gesture's action runs at once: the finger's later moves go nowhere. */
    public void prepareForAction() {
        touching = false;
    }

    private boolean isBlacklisted(String packageName) {
        // No package, which happens when usage access is missing or nothing was used in the last
        // minute, counts as not blacklisted.
        if (packageName == null) return false;
        // Linear scan of the blacklist that compares package names; each entry is read as a
        // StageItem.
        for (Object item : realm) {
            if (packageName.equals(((StageItem) item).getPackageName())) return true;
        }
        return false;
    }

    /** The app used last, the one on the screen; null when usage access is not given. */
    private String foregroundApp() {
        UsageStatsManager usage = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageStats last = null;
        // Only the last 60 seconds are queried, and the entry with the greatest last-used time
        // wins.
        for (UsageStats stats : usage.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - 60000L, now)) {
            if (last == null || stats.getLastTimeUsed() > last.getLastTimeUsed()) last = stats;
        }
        return last != null ? last.getPackageName() : null;
    }

    @Override
    public void setTouching(boolean touching) {
        this.touching = touching;
    }

    @Override
    public void setEdgeVisible(boolean visible) {
        // The value is stored so that the next toggle from the notification can ask for the
        // opposite.
        edgesVisible = visible;
        for (View view : edgeViews) {
            if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showEdges() {
        setEdgeVisible(true);
    }

    @Override
    public void hideEdges() {
        setEdgeVisible(false);
    }

    @Override
    public void setOpacity(float opacity) {
        for (View view : edgeViews) {
            if (view != null) view.setAlpha(opacity);
        }
    }

    @Override
    public void resetEdgeState() {
        touching = false;
        // The highlight index goes back to none together with the touch state.
        highlighted = -1;
    }

    /** In full screen the strips hide when the settings say so. */
    @Override
    public void onSystemUiVisibilityChange(int flags) {
        // Acts only when the setting is on; the strips are then asked to be visible exactly when
        // the FULLSCREEN flag is clear. With the setting off, full-screen changes are ignored.
        if (preferences.getBoolean("disable_in_fullscreen", false)) {
            visibility.onNext((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0);
        }
    }

    // ---- The panel window ----

    /** The panel window comes up; left open, it closes after the display hold time. */
    @Override
    public void showBackground() {
        // The window is added only once, but each call still restarts the presenter's display-hide
        // timer.
        if (!panelShown) {
            windowManager.addView(container, containerParams);
            panelShown = true;
        }
        actionDispatcher.scheduleDisplayHide();
        // Alpha is set to full first, so with animations off the background simply shows. With
        // them on, the start action drops it to 0 and the fade runs from 0 to 1 over positionX ms.
        background.setAlpha(1f);
        if (visible) background.animate().alpha(1f).setDuration(positionX).withStartAction(new Runnable() {
            @Override
            public void run() {
                background.setAlpha(0f);
            }
        });
    }

    @Override
    public void prepareTouch() {
        // Each new touch starts from an empty panel and no item name.
        clearPanel();
        itemLabel.setVisibility(View.GONE);
    }

    @Override
    public void markCollectionChanged() {
        clearPanel();
    }

    /** A service that finished before its views stood (the overlay not allowed) has no panel. */
    private void clearPanel() {
        if (panel == null) return;
        // Everything that indexes into the panel's views is reset together, so later highlights
        // cannot reach views that are gone.
        panel.removeAllViews();
        cells.clear();
        folderCells.clear();
        ring = null;
        quickRing = null;
        folder = null;
        searchResults = null;
        highlighted = -1;
    }

    @Override
    public void hideViews() {
        // This removal is paired with the add in showBackground through panelShown.
        if (panelShown) {
            windowManager.removeView(container);
            panelShown = false;
        }
        clearPanel();
        // Search goes too, which puts FLAG_NOT_FOCUSABLE back into containerParams for the next
        // add.
        dismissSearch();
    }

    @Override
    public void clearViews() {
        // Takes down the panel window, every strip that was added, and the pager.
        hideViews();
        for (View view : edgeViews) {
            if (view != null) windowManager.removeView(view);
        }
        hideServer(this);
    }

    @Override
    public void clear() {
        // Stops any fling in progress.
        scroller.forceFinished(true);
    }

    @Override
    public Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Reads the current display metrics, so the size follows rotation.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A landscape screen has room for six items of a recent circle only. */
    @Override
    public boolean useSixCells() {
        return isLandscape();
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /** The grid on the edge's side, in the middle of it, its cells from the top left. */
    @Override
    public void showGrid(Node grid, int edgePosition, EdgePresenter.PresenterState state) {
        // The grid replaces whatever panel was shown, and its corner is stored in the presenter's
        // state.
        clearPanel();
        Point corner = gridCorner(grid, edgePosition);
        state.gridPosition = corner;
        int cell = EdgeInteractor.cellSize(scale, threshold, grid.getSpace());
        // In landscape the grid turns, so the row count becomes the column count; gridCorner does
        // the same swap.
        int columns = isLandscape() ? grid.getRowCount() : grid.getColumnCount();
        List<Record> slots = grid.getItems();
        for (int i = 0; i < slots.size(); i++) {
            ImageView icon = cellView(slotIcon(slots.get(i)), cell, grid.getSpace());
            // Cells fill left to right, then down. With 4 columns, slot 5 lands in column 1, row
            // 1, one cell right of and one cell below the corner.
            icon.setX(corner.x + (i % columns) * cell);
            icon.setY(corner.y + (i / columns) * cell);
            cells.add(icon);
            panel.addView(icon, new FrameLayout.LayoutParams(cell, cell));
        }
    }

    private Point gridCorner(Node grid, int edgePosition) {
        // Returns the top-left corner of a block of cell-sized squares. State 2 puts it a margin
        // in from the left, centred vertically. State 3 centres it horizontally, a margin above
        // the bottom. Any other state puts it a margin in from the right, centred vertically.
        Point screen = getScreenSize();
        int cell = EdgeInteractor.cellSize(scale, threshold, grid.getSpace());
        int rows = isLandscape() ? grid.getColumnCount() : grid.getRowCount();
        int columns = isLandscape() ? grid.getRowCount() : grid.getColumnCount();
        // The margin is the grid's margin plus 16, in dp, converted to pixels.
        int margin = Math.round((grid.getMargin() + 16) * scale);
        switch (RealmHelper.getEdgeState(edgePosition)) {
            case 2:
                return new Point(margin, (screen.y - rows * cell) / 2);
            case 3:
                return new Point((screen.x - columns * cell) / 2, screen.y - rows * cell - margin);
            default:
                // Example on a 1080×1920 portrait screen with 150 px cells, 3 rows by 4 columns
                // and a 48 px margin: x = 1080 − 600 − 48 = 432 and y = (1920 − 450) / 2 = 735.
                return new Point(screen.x - columns * cell - margin, (screen.y - rows * cell) / 2);
        }
    }

    @Override
    public Point getPointForKey(String collectionId) {
        // Uses the presenter's current edge position, so the point matches where that edge's grid
        // would be drawn.
        return gridCorner(collection(collectionId), actionDispatcher.state.edgePosition);
    }

    @Override
    public void showKeyPreview(String collectionId) {
        showGrid(collection(collectionId), actionDispatcher.state.edgePosition, actionDispatcher.state);
    }

    private Node collection(String collectionId) {
        // Returns the first node with this collection id, or null when none exists.
        return db.where(Node.class).equalTo("collectionId", collectionId).findFirst();
    }

    /** The circle of items around the edge, its ring drawn open. */
    @Override
    public void showCollection(EdgeInteractor.LayoutHandle layout, Node collection, RealmList items, float posX, float posY) {
        // The ring is square, its side twice the layout radius, and it is centred on the layout's
        // centre.
        int diameter = Math.round(layout.radius * 2);
        // The circle's colour comes from background_panel, falling back to the pager colour held
        // in edgeWidth; 56 dp, in pixels, is passed to it.
        Circle circle = new Circle(this, preferences.getInt("background_panel", edgeWidth), 56 * scale);
        addCentered(circle, layout.centerX, layout.centerY, diameter);
        // With animations on, the circle opens through a full 360° over positionX ms; with them
        // off, it is set open at once.
        if (visible) {
            CircleAnimation open = new CircleAnimation(circle, 360);
            open.setDuration(positionX);
            circle.startAnimation(open);
        } else {
            circle.setAngle(360);
        }
        ring = new RingProgressView(this, loader, items, actionDispatcher.state.edgePosition, true, diameter, threshold);
        // ringCount bounds later highlights: an index at or past it clears the ring's selection.
        ringCount = items.size();
        ring.setSelectedIndex(-1);
        addCentered(ring, layout.centerX, layout.centerY, diameter);
    }

    /** The quick actions on their half circle, outside the circle of items or on their own. */
    @Override
    public void showQuickActions(int edgePosition, int index, EdgePresenter.PresenterState state, boolean showLabel,
                                 boolean showDots, boolean stayOnScreen) {
        // Nothing is drawn when the state has no quick actions.
        if (state.quickActions == null) return;
        // Only one quick-action ring exists at a time; a redraw replaces the old one.
        if (quickRing != null) panel.removeView(quickRing);
        // Mode 6 passes no layout, so the radius does not depend on an item circle.
        float radius = EdgeInteractor.quickActionRadius(state.mode == 6 ? null : state.layout, state.quickActions.getRadius(), scale);
        int diameter = Math.round(radius * 2);
        quickRing = new RingProgressView(this, loader, state.quickActions.getItems(), edgePosition, true, diameter, threshold);
        // Quick-action indices start at 10: index 12 selects the ring's item 2, and anything below
        // 10 or past the end of the list selects none.
        quickRing.setSelectedIndex(index >= 10 && index - 10 < state.quickActions.getItems().size() ? index - 10 : -1);
        addCentered(quickRing, state.x, state.y, diameter);
    }

    private void addCentered(View view, float x, float y, int size) {
        // Positions the view by its top-left corner, half its size up and left of the centre: a
        // 300 px view centred at (540, 960) goes at (390, 810).
        view.setX(x - size / 2f);
        view.setY(y - size / 2f);
        panel.addView(view, new FrameLayout.LayoutParams(size, size));
    }

    /** The actions to tap, in a row across the middle of the screen. */
    @Override
    public void setQuickActions(List quickActions) {
        // Each call adds a new row, and its background colour comes from the field named
        // edgeHeight.
        LinearLayout row = new LinearLayout(this);
        row.setBackgroundColor(edgeHeight);
        // Icon size is ICON_DP times the threshold scale times pixels per dp.
        int size = Math.round(EdgeInteractor.ICON_DP * threshold * scale);
        for (Object o : quickActions) {
            final StageItem item = (StageItem) o;
            ImageView icon = cellView(RealmHelper.decodeBitmap(item, this, loader), size, 4);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap hands the item to the presenter instead of starting it here.
                    itemPicked.onNext(item);
                }
            });
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        panel.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void showAllQuickActions() {
        // Shows every stored item of type action_, in Realm's order.
        setQuickActions(db.where(StageItem.class).equalTo("type", "action_").findAll());
    }

    /** The folder's items, four to a row, next to its cell in the grid. */
    @Override
    public void showFolder(int index, Record record, String gridId, int space, int edgePosition, EdgePresenter.PresenterState state) {
        // A new folder replaces any folder that is open.
        if (folder != null) panel.removeView(folder);
        folderCells.clear();
        int cell = EdgeInteractor.cellSize(scale, threshold, space);
        List<StageItem> items = record.getItems();
        // At most four columns, and rows round up: 6 items give 4 columns and 2 rows, 4 items give
        // 1 row, and no items give 0 columns and 1 row.
        int columns = Math.min(items.size(), 4);
        int rows = Math.max(1, (items.size() + 3) / 4);
        Point screen = getScreenSize();
        // The folder is anchored at its grid cell; an index outside the cells, such as the -1 that
        // openFolder passes, starts it at the screen centre.
        Point at = index >= 0 && index < cells.size()
                ? new Point(Math.round(cells.get(index).getX()), Math.round(cells.get(index).getY()))
                : new Point(screen.x / 2, screen.y / 2);
        // Clamped so the whole folder fits on screen: with 150 px cells, 4 columns and a 1080 px
        // screen, x can be at most 480, so a cell at x 700 moves the folder to 480.
        at.x = Math.max(0, Math.min(at.x, screen.x - columns * cell));
        at.y = Math.max(0, Math.min(at.y, screen.y - rows * cell));
        // Stored in the presenter's state alongside the grid position.
        state.folderPosition = at;
        folder = new FrameLayout(this);
        folder.setBackgroundColor(preferences.getInt("folder_background_color", AppConstants.colorDivider));
        folder.setX(at.x);
        folder.setY(at.y);
        for (int i = 0; i < items.size(); i++) {
            ImageView icon = cellView(RealmHelper.decodeBitmap(items.get(i), this, loader), cell, space);
            // Folder cells always use four columns, the same limit as the column count above.
            icon.setX((i % 4) * cell);
            icon.setY((i / 4) * cell);
            folderCells.add(icon);
            folder.addView(icon, new FrameLayout.LayoutParams(cell, cell));
        }
        // At least one cell wide, so an empty folder still gets a view.
        panel.addView(folder, new FrameLayout.LayoutParams(Math.max(1, columns) * cell, rows * cell));
    }

    @Override
    public void openFolder(Record record, int space) {
        // The panel window has to be up before the folder is added to its panel.
        showBackground();
        showFolder(-1, record, null, space, actionDispatcher.state.edgePosition, actionDispatcher.state);
    }

    @Override
    public boolean isFolderOpened() {
        // True from showFolder until setSelectedKey or clearPanel drops the folder.
        return folder != null;
    }

    /** Back from the folder to the grid. */
    @Override
    public void setSelectedKey(String folderId) {
        if (folder != null) panel.removeView(folder);
        folder = null;
        folderCells.clear();
    }

    private ImageView cellView(Bitmap icon, int size, int space) {
        ImageView view = new ImageView(this);
        // Half the grid's spacing goes on each side of an icon, so two neighbouring icons end up a
        // full spacing apart.
        int padding = Math.round(space * scale / 2);
        view.setPadding(padding, padding, padding, padding);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (icon != null) view.setImageBitmap(icon);
        return view;
    }

    /** A slot's icon: its own (a folder's), else its item's. */
    private Bitmap slotIcon(Record slot) {
        // Stored bytes, such as a folder's own image, take priority over the item's icon.
        byte[] own = slot.getRawData();
        if (own != null) return BitmapFactory.decodeByteArray(own, 0, own.length);
        StageItem item = slot.getStage1Item();
        // Only item_ slots that have an item take that item's icon; every other slot gets no
        // image.
        return "item_".equals(slot.getType()) && item != null ? RealmHelper.decodeBitmap(item, this, loader) : null;
    }

    /** The item under the finger is marked: its cell takes the highlight colour, its arc on a circle shows. */
    @Override
    public void highlightItem(EdgePresenter.PresenterState state, int index) {
        highlighted = index;
        // Mode 3 marks cells of the open folder; every other mode marks grid cells.
        List<View> marked = state.mode == 3 ? folderCells : cells;
        int color = preferences.getInt("color_highlight_grid", AppConstants.colorSurface);
        // Every cell is reset, so only the cell at the index carries the colour and any earlier
        // mark is cleared.
        for (int i = 0; i < marked.size(); i++) marked.get(i).setBackground(i == index ? new ColorDrawable(color) : null);
        // Indices from 0 to ringCount − 1 select on the item ring; any other index clears it.
        if (ring != null) ring.setSelectedIndex(index >= 0 && index < ringCount ? index : -1);
        if (quickRing != null && state.quickActions != null) {
            quickRing.setSelectedIndex(index >= 10 && index - 10 < state.quickActions.getItems().size() ? index - 10 : -1);
        }
    }

    @Override
    public void hideNotification(EdgePresenter.PresenterState state, int index) {
        itemLabel.setVisibility(View.GONE);
    }

    /** The name of the item under the finger, over the panel. */
    @Override
    public void showItemLabel(EdgePresenter.PresenterState state, int index) {
        // When there is no record or no name, the label is hidden rather than shown with empty
        // text.
        Record record = recordAt(state, index);
        String name = record != null ? nameOf(record) : null;
        itemLabel.setText(name);
        itemLabel.setVisibility(name != null ? View.VISIBLE : View.GONE);
    }

    private Record recordAt(EdgePresenter.PresenterState state, int index) {
        // A negative index means nothing is under the finger.
        if (index < 0) return null;
        List list;
        switch (state.mode) {
            case 0:
                // Mode 0 reads the grid's slots.
                list = state.grid.getItems();
                break;
            case 1:
            case 4:
            case 6:
                // Modes 1, 4 and 6 share one index space: below 10 is an item of the circle and
                // from 10 up is a quick action, so 13 means quick action 3.
                list = index >= 10 ? state.quickActions.getItems() : state.items;
                if (index >= 10) index -= 10;
                break;
            default:
                return null;
        }
        // An index out of range, or a missing list, gives null.
        return list != null && index < list.size() ? (Record) list.get(index) : null;
    }

    private String nameOf(Record record) {
        StageItem item = record.getStage1Item();
        // Non-item slots, and slots without an item, show their own label.
        if (!"item_".equals(record.getType()) || item == null) return record.getLabel();
        if (item.getLabel() != null) return item.getLabel();
        try {
            // Falls back to the installed app's label; a missing package or a null package name
            // gives null.
            return String.valueOf(getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(item.getPackageName(), 0)));
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public void vibrate() {
        // Vibrates only when disable_haptic is stored as false; with nothing saved, the default of
        // true skips it. The duration defaults to 15 ms.
        if (preferences.getBoolean("disable_haptic", true)) return;
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(preferences.getInt("vibration_duration", 15));
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resetScroll() {
        // The fling is stopped before jumping back, or the next animation frame would move the
        // panel again.
        scroller.forceFinished(true);
        panel.scrollTo(0, 0);
    }

    // ---- A panel that stays on screen: taps and flings ----

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch stops a running fling, and returning true lets the detector go on to report
        // the tap or fling.
        scroller.forceFinished(true);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap on a panel left on screen goes to the presenter in screen coordinates.
        actionDispatcher.onTap(getEventX(e), getEventY(e));
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Drags are not handled; only flings move the content.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /** A fling moves the panel's content across, back within one screen. */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Point screen = getScreenSize();
        // Velocity is negated because the scroll offset moves against the finger. x is bounded to
        // one screen width either way, and y stays at 0.
        scroller.fling(panel.getScrollX(), panel.getScrollY(), (int) -velocityX, 0, -screen.x, screen.x, 0, 0, 0, 0);
        panel.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                // Re-posts itself each frame until the scroller is done.
                if (!scroller.computeScrollOffset()) return;
                panel.scrollTo(scroller.getCurrX(), scroller.getCurrY());
                panel.postOnAnimation(this);
            }
        });
        return true;
    }

    // ---- Search ----

    /** A field to type into over the screen; its results follow what is typed. */
    private void showSearch() {
        showBackground();
        // Each call makes a new field, and dismissSearch removes the one held here.
        searchField = new EditText(this);
        searchField.setHint(R.string.edge_search_hint);
        // The field's background colour comes from the field named marginTop.
        searchField.setBackgroundColor(marginTop);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the whole text typed so far to the presenter.
                searchText.onNext(s.toString());
            }
        });
        panel.addView(searchField, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The window has to take focus for the field to get the keyboard, so the flag is cleared
        // and the layout is updated at once.
        containerParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.updateViewLayout(container, containerParams);
    }

    @Override
    public void setItems(List items) {
        // New results replace the old list.
        if (searchResults != null) panel.removeView(searchResults);
        searchResults = new LinearLayout(this);
        searchResults.setOrientation(LinearLayout.VERTICAL);
        int size = Math.round(EdgeInteractor.ICON_DP * threshold * scale);
        for (Object o : items) {
            final StageItem item = (StageItem) o;
            TextView row = new TextView(this);
            row.setText(item.getLabel());
            row.setTextColor(Color.WHITE);
            row.setMinHeight(size);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tapped result goes to the presenter.
                    searchResult.onNext(item);
                }
            });
            searchResults.addView(row);
        }
        panel.addView(searchResults, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    @Override
    public void clearSearch() {
        // Empties the field, which sends an empty string through the watcher, and drops the
        // results.
        if (searchField != null) searchField.setText("");
        if (searchResults != null) panel.removeView(searchResults);
        searchResults = null;
    }

    @Override
    public void dismissSearch() {
        if (searchField == null) return;
        panel.removeView(searchField);
        searchField = null;
        // Only the stored params change here; the next addView of the container applies them.
        containerParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    // ---- Starting items ----

    /** Starts what an item holds: an app, a contact, a shortcut, a web link or an action. */
    @Override
    public void startItem(StageItem item, String cacheKey) {
        // Types other than these five cases do nothing.
        switch (item.getType()) {
            case "app_":
                startApp(item.getPackageName());
                break;
            case "contact_":
                startContact(item);
                break;
            case "shortcut_":
                try {
                    // A shortcut's intent is stored as a URI in note; one that cannot be parsed,
                    // or is missing, shows the cannot-start message.
                    start(Intent.parseUri(item.note, 0));
                } catch (java.net.URISyntaxException | NullPointerException e) {
                    showMessage(R.string.edge_cannot_start);
                }
                break;
            case "link_web":
                // Web links go out through the uri subject instead of being opened here.
                uri.onNext(Uri.parse(item.getUrl()));
                break;
            case "action_":
                runAction(item.getActionType(), cacheKey);
                break;
        }
    }

    private void startApp(String packageName) {
        // No package, or a package with no launcher activity, shows the cannot-start message.
        Intent launch = packageName != null ? getPackageManager().getLaunchIntentForPackage(packageName) : null;
        if (launch != null) start(launch);
        else showMessage(R.string.edge_cannot_start);
    }

    /** A call, or the contact's card when the contact action says so. */
    private void startContact(StageItem item) {
        // Setting 1 opens the contact card. The row id is the item id after its contact_ prefix,
        // so contact_42 gives 42.
        if (preferences.getInt("contact_action", 0) == 1) {
            long id = Long.parseLong(item.getItemId().substring("contact_".length()));
            start(new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
            return;
        }
        // ACTION_CALL needs CALL_PHONE; without that permission, the dialer opens with the number
        // filled in.
        boolean canCall = checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        start(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + item.getReference())));
    }

    @Override
    public void handleUri(Uri link) {
        start(new Intent(Intent.ACTION_VIEW, link));
    }

    private void start(Intent intent) {
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The actions: 0 wifi, 1 bluetooth, 3 rotation, 4 home, 7 last app, 8 call log, 9 dial, 10
     * contacts, 13 volume, 14 brightness, 15 ringer mode, 16 flashlight, 19 search, 21 airplane
     * mode; and those a gesture can be set to: 22 remove the edge for a while, 23 move the edge,
     * 24 the remove-edge time, 25 quick record, 26 audio, 27 the rotation bar, 32 the panels.
     * Back, notifications, recents, the power menu and the lock screen (2, 5, 6, 12, 20) run
     * through the app's accessibility service while the user has it on; so does the screenshot
     * (18) while "take_screenshots_with_device" is on, else the app takes it itself.
     */
    private void runAction(int action, String cacheKey) {
        switch (action) {
            case 0:
                WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                // When the toggle reports failure, the Wi-Fi settings panel opens instead.
                if (!wifi.setWifiEnabled(!wifi.isWifiEnabled())) start(new Intent(Settings.Panel.ACTION_WIFI));
                break;
            case 1:
                BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                // With no adapter, or without the connect permission, the Bluetooth settings open
                // instead of a toggle.
                if (bluetooth == null || checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    start(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                } else if (bluetooth.isEnabled()) {
                    bluetooth.disable();
                } else {
                    bluetooth.enable();
                }
                break;
            case 3:
                // From API 23 on, writing system settings needs the write-settings grant; without
                // it, a dialog activity opens.
                if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
                    // Flips auto-rotation: when it is on, 0 is written; when it is off, 1 is
                    // written.
                    Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, Utility.getIsRotationAuto(this) ? 0 : 1);
                } else {
                    start(new Intent(this, BarRotationVolumeDialogActivity.class));
                }
                break;
            case 4:
                start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                break;
            case 7:
                // cacheKey carries the package name to go back to.
                startApp(cacheKey);
                break;
            case 8:
                start(new Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI));
                break;
            case 9:
                start(new Intent(Intent.ACTION_DIAL));
                break;
            case 10:
                start(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
                break;
            case 13:
                start(new Intent(this, VolumeDialogActivity.class));
                break;
            case 14:
                if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
                    // Brightness mode flips as 1 minus the current value; an unset mode reads as 0
                    // and becomes 1.
                    int mode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1 - mode);
                } else {
                    start(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
                }
                break;
            case 15:
                AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
                // The current mode from Utility.getRingerMode is the index into this table of next
                // modes.
                int[] next = {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL};
                try {
                    audio.setRingerMode(next[Utility.getRingerMode(this)]);
                } catch (SecurityException e) {
                    showMessage(R.string.permission_denied);
                }
                break;
            case 16:
                try {
                    CameraManager camera = (CameraManager) getSystemService(CAMERA_SERVICE);
                    // Uses the first camera id. The stored flag flips only after the call
                    // succeeds, so a failure leaves it as it was.
                    camera.setTorchMode(camera.getCameraIdList()[0], !FLASH_LIGHT_ON);
                    FLASH_LIGHT_ON = !FLASH_LIGHT_ON;
                } catch (Exception e) {
                    showMessage(R.string.edge_cannot_start);
                }
                break;
            case 18:
                if (!preferences.getBoolean("take_screenshots_with_device", false)) start(new Intent(this, ScreenshotActivity.class));
                else if (!EdgeAccessibilityService.perform(action)) showMessage(R.string.edge_needs_accessibility);
                break;
            case 19:
                showSearch();
                break;
            case 21:
                start(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
                break;
            case 22:
                actionDispatcher.scheduleRemoveEdge();
                break;
            case 23:
                // Passes along the id of the strip touched last.
                start(new Intent(this, MoveEdgeActivity.class).putExtra("trigger_intent", lastEdgeId));
                break;
            case 24:
                start(new Intent(this, RemoveEdgeDialogActivity.class));
                break;
            case 25:
                start(new Intent(this, RecordDialogActivity.class));
                break;
            case 26:
                start(new Intent(this, AudioDialogActivity.class));
                break;
            case 27:
                start(new Intent(this, BarRotationVolumeDialogActivity.class));
                break;
            case 32:
                boolean bySide = preferences.getBoolean("open_panel_by_edge_position_key", false);
                // When opening by side, edge state 2 opens the pager on the left and any other
                // state on the right. Otherwise turn_on_panel_left_key decides, and the right side
                // is the default.
                newService.onNext(bySide ? (RealmHelper.getEdgeState(actionDispatcher.getEdgeType(lastEdgeId)) == 2 ? Choice.LEFT : Choice.RIGHT)
                        : preferences.getBoolean("turn_on_panel_left_key", false) ? Choice.LEFT : Choice.RIGHT);
                break;
            default:
                // Any other action goes to the accessibility service, and a false result shows the
                // message asking for it.
                if (!EdgeAccessibilityService.perform(action)) showMessage(R.string.edge_needs_accessibility);
        }
    }

    /** An empty slot: the set-items screen opens on it. */
    @Override
    public void openSetItem(int mode, String collectionId) {
        // tappedCollection is set only while a pager tap's slotClick emission runs. When the
        // presenter calls back during it, the tapped slot and collection are used; otherwise the
        // highlighted index (at least 0) and the given collection are.
        boolean tapped = tappedCollection != null;
        start(SetItemsViewControll.companion.createIntent(this, SetItemsViewControll.getItemTypeOne(),
                tapped ? tappedSlot : Math.max(highlighted, 0), tapped ? tappedCollection : collectionId, null));
    }

    /** "Last app" needs the usage access that the recent apps come from. */
    @Override
    public void showPermissionRequest() {
        showMessage(R.string.edge_usage_access);
        // Opens the usage-access settings screen after showing the message.
        start(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /**
     * The apps used within range ms, the latest first, each once: this app, the home screen and
     * the blacklist's apps left out. Empty without usage access.
     */
    @Override
    public ArrayList loadItems(long range) {
        UsageStatsManager usage = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The stats are copied into a list of their own so they can be sorted.
        List<UsageStats> used = new ArrayList<>(usage.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - range, now));
        // Sorted latest use first, so the first entry for any package is its most recent use.
        Collections.sort(used, (a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
        ArrayList<String> packages = new ArrayList<>();
        for (UsageStats stats : used) {
            String name = stats.getPackageName();
            // Skips a package already taken, this app, the home screen held in label, the
            // blacklist, and anything without a launch intent.
            if (packages.contains(name) || name.equals(getPackageName()) || name.equals(label) || isBlacklisted(name)
                    || getPackageManager().getLaunchIntentForPackage(name) == null) continue;
            packages.add(name);
        }
        return packages;
    }

    // ---- The subjects the presenter listens to ----

    @Override
    public PublishProcessor itemPickedSubject() {
        // Each getter hands out the same processor for the whole life of the service.
        return itemPicked;
    }

    @Override
    public PublishProcessor suggestionClickSubject() {
        return suggestionClick;
    }

    @Override
    public PublishProcessor searchResultSubject() {
        return searchResult;
    }

    @Override
    public PublishProcessor quickActionButtonSubject() {
        return quickActionButton;
    }

    @Override
    public PublishProcessor visibilitySubject() {
        return visibility;
    }

    @Override
    public PublishProcessor slotLongClickSubject() {
        return slotLongClick;
    }

    @Override
    public PublishProcessor slotClickSubject() {
        return slotClick;
    }

    @Override
    public PublishProcessor uriSubject() {
        return uri;
    }

    @Override
    public PublishProcessor searchTextSubject() {
        return searchText;
    }

    @Override
    public PublishProcessor newServiceSubject() {
        return newService;
    }

    // ---- The pager ----

    /**
     * The pager's window: a row of the recent apps, the panels (one shows at a time), their dots,
     * and a bar with the panel's name, its edit button and the settings button. A swipe goes to
     * the next panel, a tap closes the window.
     */
    private void initPager() {
        // The pager is built once at setup, and fillPager refills its contents each time it opens.
        LinearLayout pager = new LinearLayout(this);
        pager.setOrientation(LinearLayout.VERTICAL);
        pager.setId(R.id.edge_pager);
        viewGroupLayout = pager;
        recentRow = new LinearLayout(this);
        pager.addView(recentRow);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        panelTitle = new TextView(this);
        panelTitle.setId(R.id.edge_panel_title);
        panelTitle.setTextColor(Color.WHITE);
        // Zero width with weight 1 lets the title take the bar's free space, pushing the edit and
        // settings buttons to the end.
        bar.addView(panelTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView edit = new TextView(this);
        edit.setId(R.id.edge_panel_edit);
        edit.setText(R.string.panel_edit);
        edit.setTextColor(Color.WHITE);
        panelEdit = edit;
        bar.addView(edit);
        ImageView settings = new ImageView(this);
        settings.setId(R.id.edge_panel_settings);
        settings.setImageResource(R.drawable.setting_icon);
        settings.setOnClickListener(new BtnSettingEvent(this));
        bar.addView(settings, new LinearLayout.LayoutParams(Math.round(40 * scale), Math.round(40 * scale)));
        pager.addView(bar);
        panelArea = new FrameLayout(this);
        // Zero height with weight 1 lets the panel area take whatever space the recent row, the
        // bar and the dots leave.
        pager.addView(panelArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (int i = 0; i < totalViewList.length; i++) {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            // The tag holds the page's panel id, which setNameAndDescription reads back after
            // pages are reordered.
            page.setTag(i);
            totalViewList[i] = page;
        }
        dots = new LinearLayout(this);
        dots.setGravity(Gravity.CENTER);
        pager.addView(dots);
        // Swipes and taps on the pager go to TouchMainEventImp.
        pager.setOnTouchListener(new TouchMainEventImp(this, this));
    }

    /** Opens the pager on the given side, its panels filled as the panel manager sets them. */
    @Override
    public void showNewService(Choice choice) {
        // The gesture panel window is removed first, so only the pager is left on screen.
        hideViews();
        // Pages are rebuilt on every open, so changes to preferences show at once.
        fillPager();
        if (!pagerShown) {
            // The window is 85% of the screen wide, full height and not focusable; the same 0.85
            // factor sizes the panel columns.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(Math.round(getScreenSize().x * 0.85f),
                    WindowManager.LayoutParams.MATCH_PARENT, AppConstants.overlayWindowType(),
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // The side is fixed when the window is added; a call while the pager is already up
            // keeps the old side but still slides.
            params.gravity = (choice == Choice.LEFT ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP;
            windowManager.addView(viewGroupLayout, params);
            pagerShown = true;
        }
        if (enabled) {
            // Slides in from a full screen width off its side, over positionX ms.
            TranslateAnimation slide = new TranslateAnimation(choice == Choice.LEFT ? -dimension : dimension, 0, 0, 0);
            slide.setDuration(positionX);
            viewGroupLayout.startAnimation(slide);
        }
    }

    private void fillPager() {
        // The pager's background colour comes from the field named edgeWidth.
        viewGroupLayout.setBackgroundColor(edgeWidth);
        viewGroupLayout.clearAnimation();
        recentRow.removeAllViews();
        int size = Math.round(EdgeInteractor.ICON_DP * threshold * scale);
        // Lists the recent apps of the last 24 hours, 86,400,000 ms.
        for (Object name : loadItems(86400000L)) {
            final String packageName = (String) name;
            ImageView icon = cellView(loader.load(packageName), size, 6);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startApp(packageName);
                    // The pager closes after the app is started.
                    hideServer(NewServiceView.this);
                }
            });
            recentRow.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        SharedPreferences panels = getSharedPreferences("MyPrefsPanel", MODE_PRIVATE);
        // Eight digits, one per position, each a panel id; the default keeps the ids in order. The
        // string needs at least eight characters.
        String order = panels.getString("order_panel_view_key", "01234567");
        listView.clear();
        listImageView.clear();
        panelArea.removeAllViews();
        dots.removeAllViews();
        for (int i = 0; i < totalViewList.length; i++) {
            // Converts a digit to an id: '5' minus '0' is 5.
            int id = order.charAt(i) - '0';
            // By default every panel is on except 3 (the second grid), 4 (music), 6 and 7.
            boolean on = panels.getBoolean(PANEL_KEYS[id], !(id == 3 || id == 4 || id == 6 || id == 7));
            View page = totalViewList[id];
            // Every page starts hidden; only the first page that is on is shown below.
            page.setVisibility(View.GONE);
            page.clearAnimation();
            if (!on) continue;
            panelArea.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fillPanel(id, (LinearLayout) page);
            listView.add(page);
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.pager_dot);
            listImageView.add(dot);
            int dotSize = Math.round(8 * scale);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.setMargins(dotSize / 2, dotSize / 2, dotSize / 2, dotSize / 2);
            dots.addView(dot, dotParams);
        }
        // With order 10234567 and the defaults, the pages shown are 1, 0, 2 and 5, in that order,
        // with four dots.
        sizePanelView = listView.size();
        currentIndex = 0;
        // With no panel on, the pager stays empty.
        if (sizePanelView == 0) return;
        listView.get(0).setVisibility(View.VISIBLE);
        listImageView.get(0).setSelected(true);
        setNameAndDescription(listView.get(0));
    }

    /** A favourites or quick-action panel holds its collection's items; the others their name. */
    private void fillPanel(int id, LinearLayout page) {
        page.removeAllViews();
        // Ids 4 and 5 build the music and calculator pages.
        if (id == 4) {
            fillMusic(page);
            return;
        }
        if (id == 5) {
            fillCalculator(page);
            return;
        }
        // Ids 6 and 7 only show their name from the panel names array.
        if (id >= PANEL_IDS.length) {
            TextView name = new TextView(this);
            name.setText(getResources().getStringArray(R.array.edge_panel_names)[id]);
            name.setTextColor(Color.WHITE);
            page.addView(name);
            return;
        }
        Node collection = collection(panelCollection(id));
        // A stored collection id that matches nothing leaves the page empty.
        if (collection == null) return;
        int size = Math.round(EdgeInteractor.ICON_DP * threshold * scale);
        // Columns fit 85% of the screen into cells one and a half icons wide, never fewer than
        // one. A 1080 px screen with 120 px icons gives 918 / 180 = 5 columns.
        int columns = Math.max(1, (int) (dimension * 0.85f) / (size + size / 2));
        LinearLayout row = null;
        List<Record> slots = collection.getItems();
        for (int i = 0; i < slots.size(); i++) {
            // A new row starts every columns slots; slot 0 always starts one, so row is set before
            // it is used.
            if (i % columns == 0) {
                row = new LinearLayout(this);
                page.addView(row);
            }
            final Record slot = slots.get(i);
            final int index = i;
            TextView icon = new TextView(this);
            Bitmap bitmap = slotIcon(slot);
            // The icon sits above the name at two thirds of the icon size.
            if (bitmap != null) icon.setCompoundDrawables(null, scaled(bitmap, size * 2 / 3), null, null);
            icon.setText(nameOf(slot));
            icon.setTextColor(Color.WHITE);
            icon.setTextSize(10);
            icon.setGravity(Gravity.CENTER_HORIZONTAL);
            icon.setSingleLine();
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager closes before the presenter hears of the tap.
                    hideServer(NewServiceView.this);
                    // Set only around the emission, so an openSetItem call made during it sees
                    // this slot; it is cleared right after.
                    tappedCollection = collection.getCollectionId();
                    tappedSlot = index;
                    slotClick.onNext(slot);
                    tappedCollection = null;
                }
            });
            icon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    hideServer(NewServiceView.this);
                    slotLongClick.onNext(slot);
                    return true;
                }
            });
            row.addView(icon, new LinearLayout.LayoutParams(size + size / 2, size + size / 2));
        }
    }

    private BitmapDrawable scaled(Bitmap bitmap, int size) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The bounds have to be set for setCompoundDrawables to draw the drawable at this size.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    private String panelCollection(int id) {
        // Returns the collection id stored for this panel, or RealmHelper's default for its type.
        return getSharedPreferences("org.welvitra.recentappswitcher.shared", MODE_PRIVATE)
                .getString(PANEL_IDS[id], RealmHelper.defaultPanelId(PANEL_TYPES[id]));
    }

    /** The bar names the panel shown; its edit button opens the panel's editor. */
    public void setNameAndDescription(View page) {
        // The tag is the panel id set in initPager.
        int id = (Integer) page.getTag();
        panelTitle.setText(getResources().getStringArray(R.array.edge_panel_names)[id]);
        // Only the collection panels, 0 to 3, can be edited.
        panelEdit.setVisibility(id < PANEL_IDS.length ? View.VISIBLE : View.GONE);
        // Id 0 opens the quick-action editor, 1 the circle editor, and 2 and 3 the grid editor,
        // each on that panel's collection.
        if (id == 0) panelEdit.setOnClickListener(new EditAction(this, panelCollection(id)));
        else if (id == 1) panelEdit.setOnClickListener(new EditCircle(this, panelCollection(id)));
        else if (id < PANEL_IDS.length) panelEdit.setOnClickListener(new EditGrid(this, panelCollection(id)));
    }

    // ---- The music panel ----

    /**
     * The tracks on the device, sorted as set, each played or paused by a tap; the play button
     * goes on with the track or pauses it. Playing goes through the equalizer's preset.
     */
    private void fillMusic(LinearLayout page) {
        // One player is kept across rebuilds of the page.
        if (player == null) player = new MusicPlayer();
        // The preset defaults to "0" when none is saved.
        settings.put("EQPRE", preferences.getString("EQPRE", "0"));
        rootView = page;
        LinearLayout controls = new LinearLayout(this);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        final ImageButton play = new ImageButton(this);
        play.setId(R.id.track_play);
        setPlayButtonState(play, false);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of toggle, playing or not, sets the button's image.
                setPlayButtonState(play, player.toggle());
            }
        });
        int size = Math.round(40 * scale);
        controls.addView(play, new LinearLayout.LayoutParams(size, size));
        trackInfo = new TextView(this);
        trackInfo.setId(R.id.track_info);
        trackInfo.setTextColor(Color.WHITE);
        controls.addView(trackInfo);
        page.addView(controls);
        ListView list = new ListView(this);
        list.setId(R.id.track_list);
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The sort order defaults to 0.
        trackList.load(this, preferences.getInt("music_sort_order", 0));
        // The controller fills the list view from the loaded tracks.
        new AppListController(this, list, trackList).updateList();
    }

    public void setPlayButtonState(ImageButton button, boolean playing) {
        button.setImageResource(playing ? R.drawable.track_playing : R.drawable.track_stopped);
        button.setSelected(playing);
    }

    /** The name of the track that the player holds. */
    public void updateTrackInfo() {
        for (Object track : trackList.tracks) {
            // Every track whose path equals the current one sets the title; with no match, the
            // text is left unchanged.
            if (((AudioItem) track).path.equals(player.getCurrent())) trackInfo.setText(((AudioItem) track).title);
        }
    }

    /** How far the track has played, out of its length: "0:05 / 3:20". */
    public void updateProgress(int position, int duration) {
        // Strips any trailing " (m:ss / m:ss)" left by the previous update, then appends the new
        // one: "Song (0:05 / 3:20)" becomes "Song (0:06 / 3:20)".
        trackInfo.setText(trackInfo.getText().toString().replaceFirst(" \\(\\d+:\\d\\d / \\d+:\\d\\d\\)$", "")
                + " (" + minutes(position) + " / " + minutes(duration) + ")");
    }

    private static String minutes(int ms) {
        // Whole minutes, then seconds within the minute: 200000 ms gives 3:20. Locale.US keeps the
        // digits ASCII.
        return String.format(java.util.Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public void runOnUiThread(Runnable action) {
        // Runs the action at once on the main thread, or posts it there from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else new Handler(Looper.getMainLooper()).post(action);
    }

    // ---- The calculator panel ----

    private static final String[][] CALCULATOR_KEYS = {{"AC", "DEL", "%", "÷"}, {"7", "8", "9", "×"}, {"4", "5", "6", "-"},
            {"1", "2", "3", "+"}, {"√", "0", ".", "="}, {"±", "00"}};

    /** The calculator: what is typed above, its result under it, and the keys. */
    private void fillCalculator(LinearLayout page) {
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        // The typed expression scrolls sideways when it is too long to fit.
        TextView display = new TextView(this);
        display.setId(R.id.calculator_display);
        display.setTextColor(Color.WHITE);
        display.setTextSize(24);
        scroll.addView(display);
        TextView result = new TextView(this);
        result.setId(R.id.calculator_result);
        result.setTextColor(Color.LTGRAY);
        result.setTextSize(18);
        result.setGravity(Gravity.END);
        page.addView(scroll);
        page.addView(result, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The calculator writes to the display and the result, and scrolls the display.
        calculator = new EdgeCaculator(display, result, scroll);
        // Starts with an empty expression and a result of 0.
        calculator.clearAllValues("", "0");
        for (String[] keys : CALCULATOR_KEYS) {
            LinearLayout row = new LinearLayout(this);
            for (final String key : keys) {
                Button button = new Button(this);
                button.setText(key);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        press(key, v);
                    }
                });
                // Equal weights split each row; the last row has two keys, so each takes half its
                // width.
                row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void press(String key, View button) {
        // Labels not listed here, meaning the digits and 00, go to onClickNumbers together with
        // the pressed button.
        switch (key) {
            case "AC":
                calculator.onClickAC(button);
                break;
            case "DEL":
                calculator.onClickDel(button);
                break;
            case "%":
                calculator.onClickPercent(button);
                break;
            case "√":
                calculator.onClickSquareRoot(button);
                break;
            case "=":
                calculator.onClickEqualsButton(button);
                break;
            case ".":
                calculator.onClickDot(button);
                break;
            case "±":
                calculator.onClickPlusOrMinus(button);
                break;
            case "+":
            case "-":
            case "×":
            case "÷":
                calculator.onClickOperators(button);
                break;
            default:
                calculator.onClickNumbers(button);
        }
    }

    /** Takes the pager off the screen. */
    public static void hideServer(NewServiceView view) {
        // Does nothing when the pager is not up, so callers need not check first.
        if (!view.pagerShown) return;
        // Stops any running slide before the window is removed.
        view.viewGroupLayout.clearAnimation();
        view.windowManager.removeView(view.viewGroupLayout);
        view.pagerShown = false;
    }
}
