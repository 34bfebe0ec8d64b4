/*
 * Drives an edge-gesture panel by turning touch, tap and release events from the view into
 * selections, panels and item launches. Touch methods update the shared PresenterState (mainly
 * mode and the grid, collection, quick-action and folder data) and selectedIndex, and push indexes
 * and records into PublishProcessor streams. bindView subscribes to those streams: selection leads
 * to highlighting, a delayed long-press check, folder opening and instant launches, and
 * itemSelectedSubject starts items. refreshSubject returns everything to the idle mode 2, bumps
 * eventToken and clears the cached items. attachView must run before any touch method, because it
 * sets the view and wires every subscription, and detachView cancels all handler posts.
 */
package org.welvitra.recentappswitcher.edgeService;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.PublishProcessor;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import app.model.Batch;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import app.ids.AppConstants;
import app.ids.RealmHelper;
import app.ids.StringResIds;

/**
 * Every interactor call casts the inherited callback to EdgeInteractor and every view call casts
 * view to EdgeView. The posted tasks check view for null before using it.
 */
public class EdgePresenter extends BasePresenter {
    private static final String TAG = "b";
    /**
     * Delay in milliseconds between a selection change and the long-press check in the
     * timestampSubject chain.
     */
    long timeoutMillis;
    /**
     * All delayed tasks are posted to this main-thread handler. detachView sets it to null, so the
     * schedule and cancel methods check for null before posting or removing.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by scheduleDisplayHide and removed by cancelHideTimer. When it runs it closes the
     * panel through refreshSubject.
     */
    private Runnable hideEdgeTask = new Runnable() {
        @Override
        public void run() {
            if (view != null && refreshSubject != null) {
                refreshSubject.onNext(Signal.INSTANCE);
            }
        }
    };
    /**
     * Posted by scheduleTransparent after it sets opacity to 1.0. It restores the stored
     * "opacity_key" value, which defaults to 0.2.
     */
    private Runnable restoreOpacityTask = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                float opacity = ((EdgeView) view).getPreferences().getFloat("opacity_key", 0.2F);
                ((EdgeView) view).setOpacity(opacity);
            }
        }
    };

    /**
     * Posted by scheduleRemoveEdge after that method hides the edges. When the delay ends, it
     * shows them again.
     */
    private Runnable hideUiTask = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                ((EdgeView) view).showEdges();
            }
        }
    };

    /**
     * Shows the edges and the edge-removed message.
     */
    private Runnable showAgainTask = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                ((EdgeView) view).showEdges();
                ((EdgeView) view).showMessage(StringResIds.EDGE_REMOVED_MESSAGE);
            }
        }
    };

    /**
     * Touch-down point after updateEdgeOffset clamps it. It stays fixed during the gesture and
     * serves as the centre for every hitItem and computeLayout call.
     */
    float posX;
    float posY;

    // compared after the long-press delay to detect that the selection did not change
    long eventToken;

    /**
     * Wall-clock time in milliseconds of the most recent selection change.
     */
    long lastShowTime;

    /**
     * Edge chosen by selectEdgeAndCollection on touch-down. It stays null until the first gesture,
     * and onMove, the folder stream and dispatchAction dereference it.
     */
    Batch currentEdge;
    /**
     * Cleared on release and on cancel.
     */
    boolean touchHandled;

    /**
     * A single instance, passed by reference to many view methods, so the view and the presenter
     * read the same fields.
     */
    PresenterState state = new PresenterState();

    /**
     * Mutable snapshot of the current gesture. mode selects the hit test and rendering: 2 is idle,
     * 0 is the grid, 3 is a folder, 4 is a collection, 1 is a collection with quick actions, and 6
     * is quick actions only.
     */
    public class PresenterState {
        // current touch mode
        public int mode;
        /**
         * Grid currently shown. It is set when the edge or a picked collection is a grid, and both
         * folders and resetSubject depend on it.
         */
        public Node grid;
        /**
         * Round collection in modes 1 and 4. Its radius and item count drive layout and hit tests.
         */
        public Node collection;
        /**
         * Quick-action collection. In modes 1 and 6 it is addressed by indexes from 10 upward.
         */
        public Node quickActions;
        /**
         * Entries actually drawn for the collection. For "recent_" collections they come from
         * loadEntries over cachedItems; for other collections they are the collection's own items.
         */
        public RealmList items;
        /**
         * Items of the open folder, taken from the folder record when folderSubject runs.
         */
        public RealmList folderItems;
        /**
         * Slot id of the open folder. resetSubject hands it to setSelectedKey when returning to
         * the grid.
         */
        public String folderId;
        //used by directional hit test in collection view
        public EdgeInteractor.LayoutHandle layout;
        /**
         * Origin of the grid in hit tests. resetSubject recomputes it from getPointForKey.
         */
        public Point gridPosition = new Point(0, 0);
        /**
         * Origin of the folder's hit-test grid in onMove and onTap.
         */
        public Point folderPosition = new Point(0, 0);
        public Point lastPosition = new Point(0, 0);

        /**
         * Copies of the clamped posX and posY for view code that receives this state.
         */
        public float x;
        public float y;
        /**
         * Position of the current edge. onTap's hitItem calls use it.
         */
        public int edgePosition;
        /**
         * When true, onRelease does not close the panel. It is derived from the collection's stay
         * flag or from a preference.
         */
        boolean stayOnScreen;
        // key computed from the loaded items, cleared on every refresh
        String cacheKey;

    }

    /**
     * -1 means nothing is selected. In modes 1 and 6, values 0 to 9 are collection entries and
     * values from 10 are quick actions offset by 10; in modes 0 and 3 the value indexes the grid
     * or the folder directly.
     */
    int selectedIndex = -1;

    /**
     * Carries Integer hit indexes from onMove and others. bindView drops any value equal to the
     * current selectedIndex.
     */
    PublishProcessor selectionSubject = PublishProcessor.create();
    // fires when the long-press delay passed without a new selection
    PublishProcessor timerSubject = PublishProcessor.create();
    /**
     * Carries eventToken values into a delay of timeoutMillis, after which only a still-current
     * token triggers timerSubject.
     */
    PublishProcessor timestampSubject = PublishProcessor.create();

    // opens a collection by its id
    PublishProcessor quickActionSubject = PublishProcessor.create();

    // opens a folder
    PublishProcessor folderSubject = PublishProcessor.create();

    // the item under the finger
    PublishProcessor itemSubject = PublishProcessor.create();

    // goes back from the folder to the grid
    PublishProcessor resetSubject = PublishProcessor.create();

    // hides everything and waits for the next touch
    PublishProcessor refreshSubject = PublishProcessor.create();

    private PublishProcessor selectActionSubject = PublishProcessor.create();

    // executes the chosen item
    PublishProcessor itemSelectedSubject = PublishProcessor.create();

    /**
     * Result of loadItems(1000000L). It is loaded lazily where needed, feeds loadEntries and
     * computeCacheKey, and is set back to null on every refresh.
     */
    ArrayList cachedItems;

    /**
     * timeout is the long-press delay in milliseconds used by the timestampSubject chain.
     */
    public EdgePresenter(EdgeInteractor interactor, long timeout) {
        super(interactor);
        this.timeoutMillis = timeout;
    }

    @Override
    public void attachView(BaseView viewLayer) {
        // Routes attachment through bindView, so attaching also initialises the view and
        // subscribes every stream.
        bindView((EdgeView) viewLayer);
    }

    public void release() {
        ((EdgeInteractor) callback).release();
    }

    /**
     * Positions 11, 22 and 33 map to "edge1", "edge2" and "edge3". Any other position, a missing
     * edge, or a stored size of 0 yields DEFAULT_EDGE_SIZE. For example, position 22 with an edge
     * of size 0 returns the default, and size 40 returns 40.
     */
    public int getEdgeSize(int position) {
        Batch edge = null;

        switch (position) {
            case 11:
                edge = ((EdgeInteractor) callback).findEdge("edge1");
                break;
            case 22:
                edge = ((EdgeInteractor) callback).findEdge("edge2");
                break;
            case 33:
                edge = ((EdgeInteractor) callback).findEdge("edge3");
                break;
        }

        if (edge != null) {
            if (edge.getSize() == 0) {
                return AppConstants.DEFAULT_EDGE_SIZE;
            } else {
                return edge.getSize();
            }
        } else {
            return AppConstants.DEFAULT_EDGE_SIZE;
        }
    }

    /**
     * Same position mapping as getEdgeSize. Returns null for an unknown position or a missing
     * edge.
     */
    public Batch getEdge(int position) {
        Batch edge = null;

        switch (position) {
            case 11:
                edge = ((EdgeInteractor) callback).findEdge("edge1");
                break;
            case 22:
                edge = ((EdgeInteractor) callback).findEdge("edge2");
                break;
            case 33:
                edge = ((EdgeInteractor) callback).findEdge("edge3");
                break;
        }

        return edge;
    }

    /**
     * True only when the mapped edge exists and RealmHelper.getEdgeState reports 2 for its stored
     * position.
     */
    public boolean isMoveEdge(int position) {
        Batch edge = null;

        switch (position) {
            case 11:
                edge = ((EdgeInteractor) callback).findEdge("edge1");
                break;
            case 22:
                edge = ((EdgeInteractor) callback).findEdge("edge2");
                break;
            case 33:
                edge = ((EdgeInteractor) callback).findEdge("edge3");
                break;
        }

        return edge != null
                && RealmHelper.getEdgeState(edge.getPosition()) == 2;
    }

    /**
     * Returns the mapped edge's stored position, or -1 when no edge is found.
     */
    public int getEdgeType(int position) {
        Batch edge = null;

        switch (position) {
            case 11:
                edge = ((EdgeInteractor) callback).findEdge("edge1");
                break;
            case 22:
                edge = ((EdgeInteractor) callback).findEdge("edge2");
                break;
            case 33:
                edge = ((EdgeInteractor) callback).findEdge("edge3");
                break;
        }

        if (edge != null) {
            return edge.getPosition();
        }
        return -1;
    }

    /**
     * The hold time is stored in seconds and defaults to 60, so the task is posted after 60000 ms.
     * Removing the earlier post first keeps at most one pending hide. Any exception, including a
     * null view, is caught and printed.
     */
    public void scheduleDisplayHide() {
        //hide the edge after the hold time saved by the user
        if (handler != null) {
            try {
                int seconds = ((EdgeView) view).getPreferences().getInt("display_hold_time_key", 60);
                handler.removeCallbacks(hideEdgeTask);
                handler.postDelayed(hideEdgeTask, seconds * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void storeItemKey(String key, String collectionId) {
        ((EdgeInteractor) callback).storeKey(key, collectionId);
    }

    /**
     * Hides the panel views and clears the touch flag. Exceptions, such as a null view, are
     * printed rather than thrown.
     */
    public void cancelDragging() {
        if (view != null) {
            try {
                ((EdgeView) view).hideViews();
                touchHandled = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new gesture starts only from idle mode 2, which refreshSubject sets. A touch while a panel
     * is open closes it instead. Items load before the edge is chosen because loadEntries reads
     * cachedItems, and the offset is computed before dispatchAction because computeLayout reads
     * posX and posY.
     */
    public void onEdgeTouch(float x, float y, int edgeId) {
        if (view == null) {
            return;
        }
        if (state.mode != 2) {
            //quit current mode
            refreshSubject.onNext(Signal.INSTANCE);
        } else { //load and setup a new edge
            cachedItems = ((EdgeView) view).loadItems(1000000L);
            //update new edge to state
            try {
                // If choosing the edge fails, for example because no edge matches edgeId, the
                // panel is refreshed back to idle and nothing is shown.
                selectEdgeAndCollection(edgeId);
            } catch (Exception e) {
                e.printStackTrace();
                refreshSubject.onNext(Signal.INSTANCE);
                return;
            }
            //update dynamic offset
            updateEdgeOffset(x, y);

            //update UI elements
            ((EdgeView) view).setTouching(true);

            ((EdgeView) view).showBackground();
            ((EdgeView) view).prepareTouch();

            //switch to starting mode
            dispatchAction(state.mode);
        }
    }

    /**
     * Converts the finger position into an index for the current mode and emits it on
     * selectionSubject. Modes without a case, such as idle 2, emit nothing.
     */
    public void onMove(float x, float y) {
        int item;
        switch (state.mode) {
            case 1:
                // Passes the quick-action count so that the result can also be a quick-action
                // index from 10 upward.
                item = ((EdgeInteractor) callback).hitItem(state.layout, state.collection.getRadius(),
                        posX, posY, x, y, currentEdge.getPosition(), state.collection.getItems().size(), true,
                        state.quickActions.getItems().size(), false, true);
                break;

            //folder
            case 3:
                // For a folder the hit grid is at most 4 wide, with one row per four items (at
                // least one). For example, 6 items give 4 columns and 2 rows, 4 items 1 row. The
                // row count goes in the argument where the grid passes getRowCount.
                int cellSize = Math.min(state.folderItems.size(), 4);
                int colSize = Math.max(1, (state.folderItems.size() + 3) / 4);

                // The folder hit test uses a fixed spacing of 12, matching the 12 that
                // folderSubject passes to showFolder.
                item = ((EdgeInteractor) callback).hitTest(x, y, state.folderPosition.x, state.folderPosition.y,
                        colSize, cellSize, 12, true, ((EdgeView) view).isLandscape());

                // Emitted before the range check, so an out-of-range -2 also reaches the selection
                // stream before the reset.
                selectionSubject.onNext(item);

                // User out of range
                if (item == -2) {
                    resetSubject.onNext(Signal.INSTANCE);
                }
                return;
            //collection
            case 4:
                // Collection-only hit test: quick actions are disabled and their count is passed
                // as -1.
                item = ((EdgeInteractor) callback).hitItem(state.layout, state.collection.getRadius(),
                        posX, posY, x, y, currentEdge.getPosition(), state.collection.getItems().size(), false, -1,
                        false, true);
                break;

            //grid
            case 0:
                if (state.grid == null) {
                    return;
                }
                // The grid's own row count, column count and spacing define the cells. The extra
                // flag is false, whereas the folder test passes true.
                item = ((EdgeInteractor) callback).hitTest(x, y, state.gridPosition.x, state.gridPosition.y,
                        state.grid.getRowCount(), state.grid.getColumnCount(), state.grid.getSpace(), false,
                        ((EdgeView) view).isLandscape());
                break;
            case 6:
                // No layout handle is passed here, and the quick-action radius replaces the
                // collection radius.
                item = ((EdgeInteractor) callback).hitItem(null, state.quickActions.getRadius(),
                        posX, posY, x, y, currentEdge.getPosition(), 6, true,
                        state.quickActions.getItems().size(), false, true);
                // only quick action indexes (from 10) and misses are emitted here
                if (item < 10 && item >= 0) {
                    return;
                }
                break;
            default:
                return;
        }

        // Reached from modes 1, 4, 0 and, for quick-action hits and misses, 6. Repeats of the
        // current index are filtered in bindView.
        selectionSubject.onNext(item);
    }

    /**
     * Same behaviour as cancelDragging: hides the views and clears the touch flag, and swallows
     * exceptions.
     */
    public void cancelTouch() {
        if (view != null) {
            try {
                ((EdgeView) view).hideViews();
                touchHandled = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the release of the finger depending on the current mode.
     * The UI is reset afterwards unless the collection stays on screen or a folder was chosen.
     * @param x
     * @param y
     */
    public void onRelease(float x, float y) {
        touchHandled = false;
        Record record = null;
        switch (state.mode) {
            case 0:
                try {
                    // A grid selection picks that grid item; releasing with no selection only
                    // hides the label and then closes the panel.
                    if (selectedIndex >= 0) {
                        record = state.grid.getItems().get(selectedIndex);
                    } else {
                        ((EdgeView) view).showItemLabel(state, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // Releasing in mode 1 with nothing selected can keep the panel: if the
                    // collection stays on screen, quick-action display mode 3 redraws the quick
                    // actions, and any mode other than 2 switches to collection-only mode 4.
                    if (selectedIndex < 0) {
                        if (isCollectionAvailable(state.collection)) {
                            if (state.quickActions.getDisplayMode() == 3) {
                                ((EdgeView) view).showQuickActions(currentEdge.getPosition(), selectedIndex, state,
                                        false, false, false);
                            } else if (state.quickActions.getDisplayMode() != 2) {
                                state.mode = 4;
                            }
                        }
                    } else if (selectedIndex < 10) {
                        //current cell index small than current list size
                        if (state.items.size() > selectedIndex) {
                            record = (Record) state.items.get(selectedIndex);
                        }
                    } else if (state.quickActions.getItems().size() > 0
                            && selectedIndex - 10 < state.quickActions.getItems().size()) {
                        record = state.quickActions.getItems().get(selectedIndex - 10);
                        // Placeholder records of type "empty_" or "null_" are not launched.
                        if (record != null && (record.getType().equals("empty_")
                                || record.getType().equals("null_"))) {
                            record = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    if (selectedIndex >= 0 && selectedIndex < state.items.size()) {
                        record = (Record) state.items.get(selectedIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    if (selectedIndex >= 0 && selectedIndex < state.folderItems.size()) {
                        // Folder items launch straight away and the panel is closed, so record
                        // stays null and itemSelectedSubject is not used.
                        StageItem item = (StageItem) state.folderItems.get(selectedIndex);
                        ((EdgeView) view).startItem(item, getCachedItemsKey());
                    }
                    refreshSubject.onNext(Signal.INSTANCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    if (selectedIndex >= 10
                            && selectedIndex - 10 < state.quickActions.getItems().size()) {
                        record = state.quickActions.getItems().get(selectedIndex - 10);
                        if (record != null && (record.getType().equals("empty_")
                                || record.getType().equals("null_"))) {
                            record = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        if (record != null) {
            // itemSelectedSubject runs its subscriber synchronously on this thread and launches or
            // opens the record.
            itemSelectedSubject.onNext(record);
        }

        // A folder record keeps the panel, because itemSelectedSubject has just opened it through
        // folderSubject and a refresh would close it again.
        if (!state.stayOnScreen && (record == null || !record.getType().equals("folder_"))) {
            refreshSubject.onNext(Signal.INSTANCE);
        }

        // Cleared last so that the mode cases above can still read the selection.
        selectedIndex = -1;
    }

    /**
     * Tap counterpart of onMove plus onRelease: each mode hit-tests the tap point once, then
     * launches what was hit or closes the panel.
     */
    public void onTap(float x, float y) {
        switch (state.mode) {
            case 0: {
                int index = ((EdgeInteractor) callback).hitTest(x, y, state.gridPosition.x, state.gridPosition.y,
                        state.grid.getRowCount(), state.grid.getColumnCount(), state.grid.getSpace(), false,
                        ((EdgeView) view).isLandscape());
                // -1 is a miss, and a miss closes the panel. A hit on an empty grid cell (null
                // record) does nothing.
                if (index != -1) {
                    Record record = state.grid.getItems().get(index);
                    if (record == null) {
                        return;
                    }
                    itemSelectedSubject.onNext(record);
                    return;
                }
                refreshSubject.onNext(Signal.INSTANCE);
                break;
            }
            case 1: {
                int index = ((EdgeInteractor) callback).hitItem(state.layout, state.collection.getRadius(),
                        posX, posY, x, y, state.edgePosition, state.items.size(), true,
                        state.quickActions.getItems().size(), true, false);
                if (index != -1) {
                    // Indexes from 10 are quick actions offset by 10, and lower indexes are
                    // collection entries.
                    if (index >= 10) {
                        itemSelectedSubject.onNext(state.quickActions.getItems().get(index - 10));
                    } else {
                        itemSelectedSubject.onNext((Record) state.items.get(index));
                    }
                    return;
                }
                refreshSubject.onNext(Signal.INSTANCE);
                break;
            }
            case 3: {
                // Same folder cell layout as onMove, for example 6 items give 4 columns and 2
                // rows, but the spacing comes from the grid instead of the fixed 12.
                int cellSize = Math.min(state.folderItems.size(), 4);
                int colSize = Math.max(1, (state.folderItems.size() + 3) / 4);
                int index = ((EdgeInteractor) callback).hitTest(x, y, state.folderPosition.x,
                        state.folderPosition.y, colSize, cellSize, state.grid.getSpace(), true,
                        ((EdgeView) view).isLandscape());
                if (index >= 0 && index < state.folderItems.size()) {
                    ((EdgeView) view).startItem((StageItem) state.folderItems.get(index), getCachedItemsKey());
                    ((EdgeView) view).hideViews();
                    return;
                }
                // A miss outside the folder closes everything only when the grid explicitly does
                // not stay on screen. A null flag or true returns to the grid.
                if (state.grid.getStayOnScreen() != null && !state.grid.getStayOnScreen()) {
                    refreshSubject.onNext(Signal.INSTANCE);
                } else {
                    resetSubject.onNext(Signal.INSTANCE);
                }
                break;
            }
            case 4: {
                Node quickActions = state.quickActions;
                int index = ((EdgeInteractor) callback).hitItem(state.layout, state.collection.getRadius(),
                        posX, posY, x, y, state.edgePosition, state.items.size(), quickActions != null,
                        quickActions != null ? quickActions.getItems().size() : 0, true, false);
                // Only collection entries, below 10, launch in mode 4. Quick-action indexes and
                // misses close the panel.
                if (index != -1 && index < 10) {
                    itemSelectedSubject.onNext((Record) state.items.get(index));
                    return;
                }
                refreshSubject.onNext(Signal.INSTANCE);
                break;
            }
            case 6: {
                int index = ((EdgeInteractor) callback).hitItem(null, state.quickActions.getRadius(),
                        posX, posY, x, y, state.edgePosition, 6, true, state.quickActions.getItems().size(),
                        true, false);
                // A tapped quick action launches, and the panel is refreshed in every case,
                // whether or not something was hit.
                if (index >= 10) {
                    itemSelectedSubject.onNext(state.quickActions.getItems().get(index - 10));
                }
                refreshSubject.onNext(Signal.INSTANCE);
                break;
            }
            default:
                // In modes without a tap case, a tap closes the panel and also clears any search.
                refreshSubject.onNext(Signal.INSTANCE);
                if (view != null) {
                    ((EdgeView) view).clearSearch();
                }
                break;
        }
    }

    @Override
    public void detachView() {
        ((EdgeView) view).clearViews();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        hideEdgeTask = null;
        restoreOpacityTask = null;
        hideUiTask = null;
        showAgainTask = null;

        super.detachView();
    }

    public void setSearchText(String text) {
        ((EdgeInteractor) callback).applySearch(text);
    }

    /**
     * Order matters. super.attachView must run first so that view is set, and the interactor is
     * reset before loading. If permissions are missing, the view is finished and no stream is
     * subscribed.
     */
    public void bindView(final EdgeView viewLayer) {
        super.attachView(viewLayer);

        ((EdgeInteractor) callback).reset();

        if (!viewLayer.checkPermissions()) {
            viewLayer.finish();
            return;
        }
        viewLayer.initViews();

        viewLayer.initSettings();

        viewLayer.initEdges();
        // items of the last week
        ((EdgeInteractor) callback).init(viewLayer.loadItems(604800000L));

        // Selection pipeline. Repeats of the current index are filtered out, so staying on one
        // cell triggers highlighting, vibration and the long-press timer only once.
        addSubscription(selectionSubject
            .filter(new Predicate() {
                @Override
                public boolean test(Object o1) {
                    return ((Integer) o1).intValue() != selectedIndex;
                }
            })
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    Integer index = (Integer) o1;
                    // Runs with the old selectedIndex, so the previous item's notification is
                    // hidden before the new one is highlighted.
                    viewLayer.hideNotification(state, selectedIndex);
                    viewLayer.highlightItem(state, index);
                    viewLayer.showItemLabel(state, index);
                    selectedIndex = index;
                    lastShowTime = System.currentTimeMillis();
                    // The token moves on with every new selection, so a pending long-press check
                    // for the previous item no longer matches. For example, a token of 5 becomes
                    // 6, and the check captured at 5 is ignored.
                    eventToken += 1L;
                    timestampSubject.onNext(eventToken);
                    // Misses reported as -1 produce no vibration.
                    if (index.intValue() != -1) {
                        viewLayer.vibrate();
                    }
                    // getSelectedItem reads the index just stored, so itemSubject receives the
                    // record now under the finger, or a "null_" record.
                    itemSubject.onNext(getSelectedItem());
                }
            }));

        // Reacts to hovering over a record. Instant records launch at once unless they are
        // shortcut sets and instant quick actions are enabled. Other records open as folders only
        // when they are folders and no folder is already open.
        addSubscription(itemSubject
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        Record r = (Record) o1;
                        if (r == null || r.getType().equals("null_")) {
                            return;
                        }
                        if (r.isInstant()) {
                            if (r.getStage1Item().getType().equals("shortcuts_set_")
                                    && isStartInstantQuickAction()) {
                                return;
                            }
                            itemSelectedSubject.onNext(r);
                        } else if (!viewLayer.isFolderOpened()) {
                            if (r.getType().equals("folder_")) {
                                folderSubject.onNext(r);
                            }
                        }
                    }
                }));

        // Opens a collection by id and chooses its presentation by type. For any other type
        // nothing is shown and only the selection is reset.
        addSubscription(quickActionSubject
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        Node collection = ((EdgeInteractor) callback).findCollection((String) o1);

                        switch (collection.getType()) {
                            case "quickAction_":
                                // Lazily loads items here because an open collection can be
                                // reached without a touch-down that filled the cache.
                                if (cachedItems == null) {
                                    cachedItems = viewLayer.loadItems(1000000L);
                                }
                                // A quick-action collection becomes the quick-action panel, and
                                // loadCollectionsFromPreferences then chooses what is shown with
                                // it.
                                state.quickActions = collection;
                                state.stayOnScreen = isCollectionAvailable(collection);
                                viewLayer.markCollectionChanged();
                                loadCollectionsFromPreferences();
                                break;
                            case "circleFavorite_":
                                if (cachedItems == null) {
                                    cachedItems = viewLayer.loadItems(1000000L);
                                }
                                // Circle favourites use their own items, and restoreStayState
                                // picks mode 1 or 4 and draws them.
                                state.collection = collection;
                                state.items = collection.getItems();
                                state.stayOnScreen = isCollectionAvailable(collection);
                                viewLayer.markCollectionChanged();
                                restoreStayState();
                                break;
                            case "gridFavorite_":
                                viewLayer.markCollectionChanged();
                                openGridCollection(collection, viewLayer);
                                break;
                            case "recent_":
                                if (cachedItems == null) {
                                    cachedItems = viewLayer.loadItems(1000000L);
                                }
                                // Recent collections rebuild their entries from cachedItems
                                // through the interactor before drawing.
                                state.stayOnScreen = isCollectionAvailable(collection);
                                state.collection = collection;
                                boolean need6cell = viewLayer.useSixCells();
                                state.items = ((EdgeInteractor) callback)
                                    .loadEntries(cachedItems, collection.getItems(), state, need6cell);
                                viewLayer.markCollectionChanged();
                                restoreStayState();
                                break;
                        }
                        // Clears any highlight left by the previous panel. The emission is
                        // filtered when nothing was selected.
                        selectionSubject.onNext(-1);
                    }
                }));

        // Long-press detection. Each token is delayed by timeoutMillis and passes only if no newer
        // selection or refresh has bumped eventToken since. For example, a token of 5 emitted at
        // selection is dropped if eventToken is 6 when the delay ends. RxJava's delay emits on its
        // computation scheduler.
        addSubscription(timestampSubject.delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o1) {
                        return ((Long) o1).longValue() == eventToken;
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        timerSubject.onNext(Signal.INSTANCE);
                    }
                }));

        // long press on the selected item
        addSubscription(timerSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        // Long presses on a miss or on an empty selection do nothing.
                        if (selectedIndex >= 0) {
                            boolean isLongPress = false;
                            boolean isLongFolderPress = false;
                            switch (state.mode) {
                                case 0:
                                    // A grid long press opens a folder straight away. For grid
                                    // items, any follow-up action uses the grid long-press
                                    // preference.
                                    Record r = state.grid.getItems().get(selectedIndex);
                                    if (r.getType().equals("folder_")) {
                                        folderSubject.onNext(r);
                                    }
                                    isLongFolderPress = true;
                                    break;
                                case 1:
                                    // In mode 1, only collection entries (below 10) count as a
                                    // collection long press. Quick actions fall through to the
                                    // quick-action preference.
                                    isLongPress = selectedIndex < 10;
                                    break;
                                case 4:
                                    isLongPress = true;
                                    break;
                            }
                            StageItem item = getSelectedItem().getStage1Item();
                            if (item == null) {
                                return;
                            }
                            // When the preference is on, long-pressing an app opens its system
                            // app-info page and closes the panel.
                            if (item.getType().equals("app_") && isGoToAppInfo()) {
                                RealmHelper.openAppInfo(viewLayer.getViewContext(), item.getPackageName());
                                refreshSubject.onNext(Signal.INSTANCE);
                            } else if (item.getType().equals("shortcuts_set_")
                                    && isStartInstantMode(isLongPress, isLongFolderPress)) {
                                // An instant-mode shortcut set opens its linked collection, and
                                // nothing happens if it has none.
                                String collectionId = item.getCollectionId();
                                if (collectionId != null) {
                                    forwardKey(collectionId);
                                }
                            } else {
                                String key;
                                // The key to open comes from the collection's long-press item
                                // (only when its long-click mode is 2), the grid preference, or
                                // the action preference. The value "no" means the feature is off.
                                if (isLongPress) {
                                    if (state.collection.getLongClickMode() != 2
                                            || state.collection.getLongPressItem() == null) {
                                        return;
                                    }
                                    key = state.collection.getLongPressItem().getCollectionId();
                                } else if (isLongFolderPress) {
                                    key = getLongPressIdGrid();
                                    if (key.equals("no")) {
                                        return;
                                    }
                                } else {
                                    key = getLongPressIsAction();
                                    if (key.equals("no")) {
                                        return;
                                    }
                                }
                                forwardKey(key);
                            }
                        }
                    }
                }));

        // Opens a folder from the grid. It needs state.grid and currentEdge to be set, switches to
        // mode 3 and clears the selection so the folder starts with nothing highlighted.
        addSubscription(folderSubject
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        Record record = (Record) o1;
                        //hide notification
                        viewLayer.hideNotification(state, selectedIndex);
                        viewLayer.showItemLabel(state, -1);

                        //show small folder
                        viewLayer.showFolder(state.grid.getItems().indexOf(record), record,
                                state.grid.getCollectionId(), 12, currentEdge.getPosition(), state);
                        selectedIndex = -1;
                        //set current state
                        state.mode = 3;
                        state.folderId = record.getSlotId();
                        state.folderItems = record.getItems();
                    }
                }));

        // Returns from a folder to the grid. The stay flag counts a null value as true, and the
        // grid origin is recomputed so hit tests match the redrawn grid.
        addSubscription(resetSubject
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        viewLayer.setSelectedKey(state.folderId);
                        state.mode = 0;

                        state.stayOnScreen = state.grid.getStayOnScreen() == null
                                || state.grid.getStayOnScreen();
                        state.gridPosition = viewLayer.getPointForKey(state.grid.getCollectionId());
                        viewLayer.showKeyPreview(state.grid.getCollectionId());
                    }
                }));

        // Central teardown that every path closing the panel goes through. Mode 2 lets the next
        // onEdgeTouch start a fresh gesture, clearing cacheKey and cachedItems forces a reload
        // next time, and bumping eventToken cancels any pending long-press check.
        addSubscription(refreshSubject
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        //every time user release, need to hide current notifications
                        viewLayer.hideNotification(state, selectedIndex);
                        viewLayer.hideViews();
                        selectedIndex = -1;
                        state.mode = 2;
                        state.cacheKey = null;
                        cachedItems = null;
                        ((EdgeInteractor) callback).clearCache();
                        viewLayer.resetEdgeState();

                        //ready for next gesture
                        eventToken += 1L;
                    }
                }));

        // Forwards the view's visibility events, as Booleans, to the edge visibility.
        addSubscription(viewLayer.visibilitySubject()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        viewLayer.setEdgeVisible((Boolean) o1);
                    }
                }));

        // Single launch point for records. "item_" records start their item, "folder_" records
        // open as folders, and "null_" records open the item-setting screen for the current
        // collection.
        addSubscription(itemSelectedSubject
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        final Record r = (Record) o1;
                        if (r == null) {
                            return;
                        }
                        //hide notifications
                        viewLayer.hideNotification(state, selectedIndex);

                        switch (r.getType()) {
                            case "item_":
                                if (r.getStage1Item() == null) {
                                    return;
                                }
                                // Shortcut-set items open their linked collection instead of being
                                // started.
                                if (r.getStage1Item().getType().equals("shortcuts_set_")) {
                                    quickActionSubject.onNext(r.getStage1Item().getCollectionId());
                                    break;
                                }
                                // Computed before starting, which can load cachedItems. With
                                // action type 7, a null key leads to a permission request instead
                                // of a start.
                                final String cachedItemsKey = getCachedItemsKey();
                                if (cachedItemsKey == null
                                        && r.getStage1Item() != null
                                        && r.getStage1Item().getActionType() == 7) {
                                    viewLayer.showPermissionRequest();
                                } else {
                                    StageItem item = r.getStage1Item();
                                    // For action type 18 the panel is closed first, and the item
                                    // starts after a delay read from preferences, 1000 ms by
                                    // default.
                                    if (item.getActionType() == 18) {
                                        refreshSubject.onNext(Signal.INSTANCE);

                                        final int screenShotDelay = viewLayer.getPreferences()
                                                .getInt("screenShoot_time_key", 1000);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                viewLayer.startItem(r.getStage1Item(), cachedItemsKey);
                                            }
                                        }, screenShotDelay);
                                    } else {
                                        viewLayer.startItem(r.getStage1Item(), cachedItemsKey);
                                    }
                                }

                                // After a start the panel closes, except for type 18, which was
                                // already refreshed, and type 19, which keeps it open.
                                if (r.getStage1Item().getActionType() != 18
                                        && r.getStage1Item().getActionType() != 19) {
                                    refreshSubject.onNext(Signal.INSTANCE);
                                }
                                return;
                            case "folder_":
                                folderSubject.onNext(r);
                                break;
                            case "null_":
                                // Passes the current mode and collection id so the view knows
                                // where the empty slot belongs.
                                viewLayer.openSetItem(state.mode, getCurrentCollectionId());
                                refreshSubject.onNext(Signal.INSTANCE);
                                break;
                        }
                    }
                }));

        addSubscription(viewLayer.uriSubject()
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    try {
                        // Errors while handling a URI are printed and not propagated to the
                        // stream.
                        viewLayer.handleUri((Uri) o1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));

        // The quick-action button switches to mode 5, keeps the panel on screen and cancels the
        // auto-hide so the list stays visible.
        addSubscription(viewLayer.quickActionButtonSubject()
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    viewLayer.hideNotification(state, selectedIndex);
                    selectedIndex = -1;
                    state.stayOnScreen = true;

                    state.mode = 5;

                    viewLayer.markCollectionChanged();

                    viewLayer.resetScroll();

                    viewLayer.setQuickActions(((EdgeInteractor) callback).getQuickActions());

                    cancelHideTimer();
                }
            }));

        // Like the quick-action button, but shows the chosen new-service view. state.mode is left
        // unchanged.
        addSubscription(viewLayer.newServiceSubject()
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    viewLayer.hideNotification(state, selectedIndex);
                    selectedIndex = -1;
                    state.stayOnScreen = true;
                    viewLayer.markCollectionChanged();

                    viewLayer.resetScroll();
                    viewLayer.showNewService((NewServiceView.Choice) o1);
                    cancelHideTimer();
                }
            }));

        // Search text is debounced by 50 ms, which emits on a background scheduler, so results are
        // delivered on the main thread before setItems.
        addSubscription(viewLayer.searchTextSubject()
            .debounce(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    List list = ((EdgeInteractor) callback).findItems((String) o1);

                    viewLayer.setItems(list);
                }
            }));

        // A picked result is wrapped as an "item_" record and launched, and the search is cleared.
        // A null result or a "null_" item closes the panel here, because no launch path does.
        addSubscription(viewLayer.searchResultSubject()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        StageItem s = (StageItem) o1;
                        if (s != null) {
                            Record r = buildItem(s);
                            itemSelectedSubject.onNext(r);
                            viewLayer.clearSearch();
                            ((EdgeInteractor) callback).recordItem(s);
                            if (!(s.getType().equals("null_"))) {
                                return;
                            }
                        }
                        refreshSubject.onNext(Signal.INSTANCE);
                    }
                }));

        // A clicked slot goes straight to the shared launch path.
        addSubscription(viewLayer.slotClickSubject()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        itemSelectedSubject.onNext((Record) o1);
                    }
                }));

        // Long-clicking a folder opens it with spacing 12. Other records launch only when they
        // have an item, are not "null_" or shortcut sets, and the action type is not 24, 32, 33 or
        // 34.
        addSubscription(viewLayer.slotLongClickSubject()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o1) {
                        Record record = (Record) o1;
                        StageItem s = record.getStage1Item();
                        if (record.getType().equals("folder_")) {
                            viewLayer.openFolder(record, 12);
                        } else if (s != null
                                && !(
                                record.getType().equals("null_")
                                        || s.getType().equals("shortcuts_set_")
                                        || s.getActionType() == 24
                                        || s.getActionType() == 32
                                        || s.getActionType() == 33
                                        || s.getActionType() == 34
                                )) {
                            viewLayer.dismissSearch();
                            itemSelectedSubject.onNext(record);
                        }
                    }
                }));

        // Picked items are wrapped as "item_" records before launching.
        addSubscription(viewLayer.itemPickedSubject()
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    itemSelectedSubject.onNext(buildItem((StageItem) o1));
                }
            }));

        // A suggestion dismisses the search before the wrapped item is launched.
        addSubscription(viewLayer.suggestionClickSubject()
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    viewLayer.dismissSearch();
                    itemSelectedSubject.onNext(buildItem((StageItem) o1));
                }
            }));
    }

    /**
     * Closes the panel and hides the edges, then posts hideUiTask to show them again. The delay is
     * stored in seconds, default 10, so the post is 10000 ms.
     */
    public void scheduleRemoveEdge() {
        if (handler != null) {
            try {
                int removeEdgeDelay = ((EdgeView) view).getPreferences().getInt("remove_edge_time_key", 10);

                if (refreshSubject != null) {
                    refreshSubject.onNext(Signal.INSTANCE);
                }

                ((EdgeView) view).hideEdges();
                handler.removeCallbacks(hideUiTask);
                handler.postDelayed(hideUiTask, removeEdgeDelay * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only with auto-transparency on: the edge turns fully opaque now, and restoreOpacityTask
     * resets it after opacity_time_key, which unlike the hold times is in milliseconds (default
     * 3000).
     */
    public void scheduleTransparent() {
        if (handler != null) {
            try {
                SharedPreferences sharedPreferences = ((EdgeView) view).getPreferences();
                if (sharedPreferences.getBoolean("auto_tranparent_edge", false)) {
                    int timeout = sharedPreferences.getInt("opacity_time_key", 3000);
                    ((EdgeView) view).setOpacity(1.0F);
                    handler.removeCallbacks(restoreOpacityTask);
                    handler.postDelayed(restoreOpacityTask, timeout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies only when the edge's state is 1. It moves position 10 to 20, 11 to 21 and 12 to 22,
     * and then refreshes the edges even if the position had no case.
     */
    public void enableEdge(Batch edge, Context context) {
        if (edge == null) {
            return;
        }
        if (RealmHelper.getEdgeState(edge.getPosition()) == 1) {
            switch (edge.getPosition()) {
                case 10:
                    ((EdgeInteractor) callback).updateEdgePosition(edge, 20);
                    break;
                case 11:
                    ((EdgeInteractor) callback).updateEdgePosition(edge, 21);
                    break;
                case 12:
                    ((EdgeInteractor) callback).updateEdgePosition(edge, 22);
                    break;
            }
            RealmHelper.refreshEdges(context);
        }

    }

    /**
     * Inverse of enableEdge, applied only in state 2: 20 goes back to 10, 21 to 11 and 22 to 12.
     */
    public void disableEdge(Batch edge, Context context) {
        if (edge == null) {
            return;
        }
        if (RealmHelper.getEdgeState(edge.getPosition()) == 2) {
            switch (edge.getPosition()) {
                case 20:
                    ((EdgeInteractor) callback).updateEdgePosition(edge, 10);
                    break;
                case 21:
                    ((EdgeInteractor) callback).updateEdgePosition(edge, 11);
                    break;
                case 22:
                    ((EdgeInteractor) callback).updateEdgePosition(edge, 12);
                    break;
            }
            RealmHelper.refreshEdges(context);
        }
    }

    /**
     * Closes the panel from outside the presenter.
     */
    public void emitHide() {
        refreshSubject.onNext(Signal.INSTANCE);
    }

    /**
     * Undoes saveTriggerZone by writing back the remembered border flag and the edge's length and
     * sensitivity (defaults 150 and 12).
     */
    public void restoreTriggerZone() {
        SharedPreferences sharedPreferences = ((EdgeView) view).getPreferences();
        // The edge id was stored by saveTriggerZone; "edge1" is used when none was saved.
        String edgeId = sharedPreferences.getString("get_id_edge_mode_move_key", "edge1");
        Batch edge = ((EdgeInteractor) callback).findEdge(edgeId);

        if (edge == null) {
            return;
        }

        boolean withBorder = sharedPreferences.getBoolean("create_border_edge_current_key", false);
        sharedPreferences.edit().putBoolean("show_border_edge_key", withBorder).apply();

        int length = sharedPreferences.getInt("get_length_edge_current_key", 150);
        int sense = sharedPreferences.getInt("get_sensitive_edge_current_key", 12);

        ((EdgeInteractor) callback).saveEdgePosition(edge, length, sense);
    }

    /**
     * Saves the edge's current length, sensitivity and id, and its border flag, so that
     * restoreTriggerZone can undo the change. It then forces the border on and applies the
     * move-mode length and sensitivity (55 each by default). Unknown positions change nothing.
     */
    public void saveTriggerZone(int position) {
        SharedPreferences sharedPreferences = ((EdgeView) view).getPreferences();

        Batch edge = null;
        String edgeId = "";

        switch (position) {
            case 11:
                edgeId = "edge1";
                edge = ((EdgeInteractor) callback).findEdge(edgeId);
                break;
            case 22:
                edgeId = "edge2";
                edge = ((EdgeInteractor) callback).findEdge(edgeId);
                break;
            case 33:
                edgeId = "edge3";
                edge = ((EdgeInteractor) callback).findEdge(edgeId);
                break;
        }
        if (edge != null) {
            sharedPreferences.edit().putInt("get_length_edge_current_key", edge.getLength()).apply();
            sharedPreferences.edit().putInt("get_sensitive_edge_current_key", edge.getSensitivity()).apply();
            sharedPreferences.edit().putString("get_id_edge_mode_move_key", edgeId).apply();

            // The previous border preference is saved before being overwritten with true, so the
            // original value is not lost.
            boolean openBorder = sharedPreferences.getBoolean("show_border_edge_key", false);
            sharedPreferences.edit().putBoolean("create_border_edge_current_key", openBorder).apply();
            sharedPreferences.edit().putBoolean("show_border_edge_key", true).apply();

            int length = sharedPreferences.getInt("get_length_mode_move_key", 55);
            int sense = sharedPreferences.getInt("get_sensitive_mode_move_key", 55);

            ((EdgeInteractor) callback).saveEdgePosition(edge, length, sense);
        }
    }

    /**
     * Opens a collection through the same stream used by shortcut sets and long presses.
     */
    public void openCollection(String collectionId) {
        quickActionSubject.onNext(collectionId);
    }

    /**
     * Starts an item directly, with the cache key that getCachedItemsKey computes or reuses.
     */
    public void launchItem(StageItem item) {
        ((EdgeView) view).startItem(item, getCachedItemsKey());
    }

    /**
     * Cancels a pending opacity restore and keeps the edge fully opaque. It works only when
     * auto-transparency is on.
     */
    public void cancelTransparent() {
        if (handler != null) {
            try {
                if (((EdgeView) view).getPreferences().getBoolean("auto_tranparent_edge", false)) {
                    handler.removeCallbacks(restoreOpacityTask);
                    ((EdgeView) view).setOpacity(1.0F);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the panel from auto-hiding by removing the pending hideEdgeTask.
     */
    public void cancelHideTimer() {
        if (handler != null) {
            handler.removeCallbacks(hideEdgeTask);
        }
    }

    /**
     * Edge modes 0 and 3, which show recent collections, clamp the touch point with the recent
     * collection's radius. Modes 1 and 4, circle favourites, use that collection's radius. Other
     * modes keep the raw touch point.
     */
    private void updateEdgeOffset(float x, float y) {
        if (currentEdge.getMode() == 0
                || currentEdge.getMode() == 3) {
            posX = ((EdgeInteractor) callback).clampX(currentEdge.getPosition(), x,
                    ((EdgeView) view).getScreenSize().x, currentEdge.getRecent().getRadius());
            posY = ((EdgeInteractor) callback).clampY(currentEdge.getPosition(), y,
                    ((EdgeView) view).getScreenSize().y, currentEdge.getRecent().getRadius());
        } else if (currentEdge.getMode() == 1
                || currentEdge.getMode() == 4) {
            posX = ((EdgeInteractor) callback).clampX(currentEdge.getPosition(), x,
                    ((EdgeView) view).getScreenSize().x, currentEdge.getCircleFavorite().getRadius());
            posY = ((EdgeInteractor) callback).clampY(currentEdge.getPosition(), y,
                    ((EdgeView) view).getScreenSize().y, currentEdge.getCircleFavorite().getRadius());
        } else {
            posX = x;
            posY = y;
        }

        state.x = posX;
        state.y = posY;
    }

    /**
     * An unmatched direction keeps the previous currentEdge (null on the first gesture, which
     * throws into onEdgeTouch's catch). Edge modes map to presenter modes as follows: 0 and 1 to
     * mode 1, 2 to mode 0, 3 and 4 to mode 4, 5 to mode 6, and 6 to mode 7.
     */
    private void selectEdgeAndCollection(int direction) {
        // select an edge
        switch (direction) {
            case 11:
                currentEdge = ((EdgeInteractor) callback).findEdge("edge1");
                break;
            case 22:
                currentEdge = ((EdgeInteractor) callback).findEdge("edge2");
                break;
            case 33:
                currentEdge = ((EdgeInteractor) callback).findEdge("edge3");
                break;
        }

        selectedIndex = -1;

        boolean need6cell = ((EdgeView) view).useSixCells();
        // select a collection
        switch (currentEdge.getMode()) {
            case 0:
                state.mode = 1;
                // Creates the recent collection on first use, so that the loadEntries call below
                // has a collection to read.
                if (currentEdge.getRecent() == null) {
                    ((EdgeInteractor) callback).initCollection(currentEdge);
                }
                state.collection = currentEdge.getRecent();
                state.quickActions = currentEdge.getQuickAction();
                state.items = ((EdgeInteractor) callback)
                    .loadEntries(cachedItems, state.collection.getItems(), state, need6cell);
                state.stayOnScreen = isCollectionAvailable(state.collection);
                break;
            case 1:
                state.mode = 1;
                state.collection = currentEdge.getCircleFavorite();
                state.quickActions = currentEdge.getQuickAction();
                state.items = state.collection.getItems();
                state.stayOnScreen = isCollectionAvailable(state.collection);
                break;
            case 2:
                state.mode = 0;
                state.grid = currentEdge.getGrid();
                state.stayOnScreen = isCollectionAvailable(currentEdge.getGrid());
                break;
            case 3:
                // Failures here are only logged, and mode 4 is already set. dispatchAction then
                // shows whatever collection state holds.
                try {
                    state.mode = 4;
                    if (currentEdge.getRecent() == null) {
                        ((EdgeInteractor) callback).initCollection(currentEdge);
                    }
                    state.collection = currentEdge.getRecent();
                    state.items = ((EdgeInteractor) callback)
                        .loadEntries(cachedItems, state.collection.getItems(), state, need6cell);
                    state.stayOnScreen = isCollectionAvailable(state.collection);
                } catch (Exception e) {
                    Log.e(TAG, "setCurrentEdgeAndCurrentShowing: " + e);
                }
                break;
            case 4:
                state.mode = 4;
                state.collection = currentEdge.getCircleFavorite();
                state.items = state.collection.getItems();
                state.stayOnScreen = isCollectionAvailable(state.collection);
                break;
            case 5:
                SharedPreferences preferences = ((EdgeView) view).getPreferences();
                state.mode = 6;
                state.quickActions = currentEdge.getQuickAction();
                // In quick-action-only mode the stay flag comes from a preference instead of the
                // collection.
                state.stayOnScreen = preferences.getBoolean("stay_on_screen_quick_action", false);
                // A radius of 0 means the quick actions still need preparing before they can be
                // hit-tested.
                if (state.quickActions.getRadius() == 0) {
                    ((EdgeInteractor) callback).prepareQuickAction(state.quickActions);
                }

                break;
            case 6:
                state.mode = 7;
                break;
        }

        state.edgePosition = currentEdge.getPosition();
    }

    /**
     * A missing stay flag (null) counts as staying on screen.
     */
    private boolean isCollectionAvailable(Node node) {
        return node.getStayOnScreen() == null
                || node.getStayOnScreen();
    }

    /**
     * Only modes 0, 1, 4, 6 and 7 draw anything; idle 2, folder 3 and mode 5 are drawn elsewhere
     * or not at all.
     */
    private void dispatchAction(int action) {
        switch (action) {
            case 0:
                ((EdgeView) view).showGrid(state.grid, currentEdge.getPosition(), state);
                break;
            case 1:
                // The layout is computed before drawing and kept in state, so that later hitItem
                // calls use the same geometry as the drawing.
                computeItemRect();
                ((EdgeView) view).showCollection(state.layout, state.collection,
                        state.items, posX, posY
                );

                if (state.quickActions.getDisplayMode() == 2) {
                    ((EdgeView) view).showQuickActions(currentEdge.getPosition(), -1, state, true, true, false);
                }

                ((EdgeView) view).showQuickActions(currentEdge.getPosition(), -1, state, true, true, false);
                break;
            case 4:
                computeItemRect();
                ((EdgeView) view).showCollection(state.layout, state.collection,
                        state.items, posX, posY
                );
                break;
            case 6:
                ((EdgeView) view).showQuickActions(currentEdge.getPosition(), -1, state, true, true, true);
                break;
            case 7:
                ((EdgeView) view).showAllQuickActions();
                break;
        }
    }

    /**
     * Builds the item layout from the collection radius, edge position, touch centre and item
     * count.
     */
    private void computeItemRect() {
        state.layout = ((EdgeInteractor) callback).computeLayout(state.collection.getRadius(),
                currentEdge.getPosition(), posX, posY, state.collection.getItems().size());
    }

    /**
     * Draws the grid before storing it in state. The stay flag treats null as true.
     */
    private void openGridCollection(Node grid, EdgeView edgeView) {
        selectedIndex = -1;
        edgeView.showGrid(grid, currentEdge.getPosition(), state);
        state.mode = 0;
        state.grid = grid;
        state.stayOnScreen = grid.getStayOnScreen() == null || state.grid.getStayOnScreen();
    }

    /**
     * Mode 1 (collection with quick actions) is used only when the stay-quick-action preference is
     * on and quick actions exist; otherwise mode 4 is used.
     */
    private void restoreStayState() {
        if (view != null) {
            boolean stay = ((EdgeView) view).getPreferences().getBoolean("stay_quick_action_key", false);
            int mode = 4;
            if (stay && state.quickActions != null) {
                mode = 1;
            }
            state.mode = mode;
            dispatchAction(mode);
        }
    }

    private void forwardKey(String collectionId) {
        ((EdgeView) view).hideNotification(state, selectedIndex);
        quickActionSubject.onNext(collectionId);
    }

    /**
     * Wraps a bare item as an "item_" record, so that the launch stream treats it like a slot
     * item.
     */
    private Record buildItem(StageItem item) {
        Record r = new Record();
        r.setType("item_");
        r.setStage1Item(item);
        return r;
    }

    /**
     * Never returns null. With no valid selection it returns a new record with type "null_".
     * Indexes 10 and up map to quick actions offset by 10.
     */
    private Record getSelectedItem() {
        Record record = new Record();
        record.setType("null_");

        if (selectedIndex == -1) {
            return record;
        }

        switch (state.mode) {
            case 0:
                if (selectedIndex < state.grid.getItems().size()) {
                    return state.grid.getItems().get(selectedIndex);
                } else {
                    return record;
                }
            case 1:
                // For example, selectedIndex 11 with only one quick action gives 1 <= 1, so the
                // "null_" record is returned.
                if (selectedIndex >= 10) {
                    if (state.quickActions.getItems().size() <= selectedIndex - 10) {
                        return record;
                    }
                    return state.quickActions.getItems().get(selectedIndex - 10);
                }
                if (selectedIndex < state.items.size()) {
                    return (Record) state.items.get(selectedIndex);
                }
                return record;
            case 4:
                if (selectedIndex >= 0 && selectedIndex < state.items.size()) {
                    return (Record) state.items.get(selectedIndex);
                }
                // otherwise look in the quick actions
            case 6:
                if (selectedIndex < 10
                        || state.quickActions.getItems().size() <= selectedIndex - 10) {
                    return record;
                }
                return state.quickActions.getItems().get(selectedIndex - 10);
        }

        return record;
    }


    /**
     * Returns the id of the collection matching the mode, or null in modes with no collection,
     * such as folder or idle.
     */
    private String getCurrentCollectionId() {
        Node collection;
        switch (state.mode) {
            case 0:
                collection = state.grid;
                break;
            case 1:
            case 4:
                collection = state.collection;
                break;
            case 6:
                collection = state.quickActions;
                break;
            default:
                return null;
        }

        return collection.getCollectionId();
    }

    private boolean isGoToAppInfo() {
        if (view != null) {
            return ((EdgeView) view).getPreferences()
                    .getBoolean("go_to_app_info_key", false);
        }
        return false;
    }

    /**
     * The default "no" disables the grid long-press action.
     */
    private String getLongPressIdGrid() {
        if (view != null) {
            return ((EdgeView) view).getPreferences().getString("long_press_id_grid", "no");
        }
        return "no";
    }

    /**
     * The default "no" disables the long-press action outside collections and grids.
     */
    private String getLongPressIsAction() {
        if (view != null) {
            return ((EdgeView) view).getPreferences().getString("long_press_is_action", "no");
        }
        return "no";
    }

    private boolean isStartInstantGrid() {
        return ((EdgeView) view).getPreferences().getBoolean("start_instant_grid_key", false);
    }

    /**
     * Only "recent_" and "circleFavorite_" collections have an instant-start setting; other types
     * return false.
     */
    private boolean isStartInstantRecent() {
        String key = state.collection.getType();
        SharedPreferences sharedPreferences = ((EdgeView) view).getPreferences();
        switch (key) {
            case "recent_":
                return sharedPreferences.getBoolean("start_instant_recent_key", false);
            case "circleFavorite_":
                return sharedPreferences.getBoolean("start_instant_circle_favourite_key", false);
        }

        return false;
    }

    private boolean isStartInstantQuickAction() {
        if (view != null) {
            return ((EdgeView) view).getPreferences()
                    .getBoolean("start_instans_quick_action_key", false);
        }
        return false;
    }

    /**
     * The first flag selects the collection setting and the second the grid setting; when neither
     * is set, the quick-action setting applies.
     */
    private boolean isStartInstantMode(boolean isNoneGrid, boolean isGrid) {
        if (view != null) {
            if (isNoneGrid) {
                return isStartInstantRecent();
            } else if (isGrid) {
                return isStartInstantGrid();
            } else {
                return isStartInstantQuickAction();
            }
        }

        return false;
    }

    /**
     * The key is memoised in state.cacheKey until a refresh clears it. If loading items fails,
     * computeCacheKey receives null.
     */
    private String getCachedItemsKey() {
        if (cachedItems == null) {
            try {
                cachedItems = ((EdgeView) view).loadItems(1000000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (state.cacheKey == null) {
            state.cacheKey = ((EdgeInteractor) callback).computeCacheKey(cachedItems);
        }

        return state.cacheKey;
    }

    /**
     * Decides what accompanies an opened quick-action collection: quick actions alone in mode 6,
     * or the configured companion collection in mode 1. A grid companion replaces the panel with
     * the grid and returns early.
     */
    private void loadCollectionsFromPreferences() {
        if (view != null) {
            SharedPreferences preferences = ((EdgeView) view).getPreferences();

            boolean onlyQuickAction = preferences.getBoolean("show_quick_actions_only_in_shortcutsset", false);
            if (onlyQuickAction) {
                state.mode = 6;
                dispatchAction(6);
            } else {
                String collectionId = preferences.getString("set_combine_collection_show_in_shortcutsset",
                        AppConstants.DEFAULT_COLLECTION_ID);
                Node collection = ((EdgeInteractor) callback).findCollection(collectionId);
                if (collection.getType().equals("recent_")) {
                    state.collection = collection;
                    boolean need6cell = ((EdgeView) view).useSixCells();
                    state.items = ((EdgeInteractor) callback)
                        .loadEntries(cachedItems, collection.getItems(), state, need6cell);
                } else if (collection.getType().equals("gridFavorite_")) {
                    openGridCollection(collection, (EdgeView) view);
                    return;
                } else {
                    state.collection = collection;
                    state.items = collection.getItems();
                }

                state.mode = 1;
                dispatchAction(1);
            }
        }
    }

    /**
     * Single placeholder value pushed into the streams that carry no data.
     */
    enum Signal {
        INSTANCE
    }

    /**
     * Operations the presenter needs from its view. Methods returning PublishProcessor supply the
     * event streams that bindView subscribes to.
     */
    public interface EdgeView extends BaseView, View.OnTouchListener, GestureDetector.OnGestureListener,
            View.OnSystemUiVisibilityChangeListener {
        void hideNotification(PresenterState state, int index);

        void markCollectionChanged();

        void showEdges();

        void dismissSearch();

        void showQuickActions(int edgePosition, int index, PresenterState state, boolean showLabel,
                boolean showDots, boolean stayOnScreen);

        void showNewService(NewServiceView.Choice choice);

        void showAllQuickActions();

        void showMessage(int messageId);

        Point getScreenSize();

        void clearSearch();

        void showFolder(int index, Record folder, String gridId, int space, int edgePosition,
                PresenterState state);

        void showCollection(EdgeInteractor.LayoutHandle layout, Node collection, RealmList items, float posX,
                float posY);

        boolean isLandscape();

        PublishProcessor itemPickedSubject();

        PublishProcessor suggestionClickSubject();

        PublishProcessor searchResultSubject();

        void resetEdgeState();

        boolean isFolderOpened();

        void showBackground();

        PublishProcessor quickActionButtonSubject();

        Point getPointForKey(String collectionId);

        void handleUri(Uri uri);

        boolean checkPermissions();

        PublishProcessor visibilitySubject();

        PublishProcessor slotLongClickSubject();

        /**
         * bindView passes 604800000 with the comment "items of the last week"; the other calls
         * pass 1000000.
         */
        ArrayList loadItems(long range);

        void setSelectedKey(String folderId);

        void finish();

        PublishProcessor slotClickSubject();

        /**
         * Source of every setting the presenter reads, such as hold times, opacity and long-press
         * options.
         */
        SharedPreferences getPreferences();

        void setItems(List items);

        void showKeyPreview(String collectionId);

        void hideEdges();

        void setTouching(boolean touching);

        void openFolder(Record folder, int space);

        PublishProcessor uriSubject();

        void showPermissionRequest();

        /**
         * cacheKey is the value from getCachedItemsKey, which can be null.
         */
        void startItem(StageItem item, String cacheKey);

        void initSettings();

        void initViews();

        void setOpacity(float opacity);

        void resetScroll();

        void prepareTouch();

        void vibrate();

        void hideViews();

        void clearViews();

        void setEdgeVisible(boolean visible);

        void openSetItem(int mode, String collectionId);

        void showGrid(Node grid, int edgePosition, PresenterState state);

        void highlightItem(PresenterState state, int index);

        Context getViewContext();

        boolean useSixCells();

        PublishProcessor searchTextSubject();

        void setQuickActions(List quickActions);

        void initEdges();

        void showItemLabel(PresenterState state, int index);

        PublishProcessor newServiceSubject();
    }
}
