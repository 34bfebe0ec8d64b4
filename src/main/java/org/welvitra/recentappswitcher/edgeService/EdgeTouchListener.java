/*
 * Turns touches on the edge overlay views into configured actions. onTouch stores the touched
 * view's id and event, asks the presenter to schedule transparency, then defers to the gesture
 * base class. Each gesture callback reads its action string from the service view's preferences,
 * falling back to a string resource, and passes it to performAction. performAction either opens a
 * shortcut collection or wraps the action's flag in a StageItem and drives the presenter according
 * to that flag.
 */
package org.welvitra.recentappswitcher.edgeService;

import android.view.MotionEvent;
import android.view.View;

import app.ids.StringResIds;
import app.ids.RealmHelper;

import app.model.StageItem;

import gesture.GestureTouchListener;

public class EdgeTouchListener extends GestureTouchListener {
    /**
     * Event from the latest onTouch call. It stays null until the first touch, and is reused by
     * gesture callbacks that receive no event of their own.
     */
    private MotionEvent lastEvent = null;
    String edgeKey;

    private String validateEdge(String key) {
        switch (key) {
            case "edge1":
                return "edge1";
            case "edge2":
                return "edge2";
            case "edge3":
                return "edge3";

        }
        return null;
    }

    /**
     * Maps a view id to an edge key: 11 gives edge1, 22 gives edge2 and 33 gives edge3. Any other
     * id returns early, so edgeKey keeps its previous value instead of being cleared.
     */
    private void updateEdge(int size) {
        String key;
        switch (size) {
            case 11:
                key = "edge1";
                break;
            case 22:
                key = "edge2";
                break;
            case 33:
                key = "edge3";
                break;
            default:
                return;
        }
        edgeKey = validateEdge(key);
    }

    private int viewId;
    private final NewServiceView view;
    public EdgeTouchListener(NewServiceView context, int id) {
        super(context);
        view = context;
        viewId = id;
    }

    @Override
    public boolean onDoubleClick() {
        String action = view.preferences.getString("activate_double_click", view.getString(StringResIds.default_activate_double_click));
        performAction(action, lastEvent);
        return true;
    }

    @Override
    public void onSingleClick(MotionEvent e) {
        String action = view.preferences.getString("activate_single_click", view.getString(StringResIds.default_activate_single_click));
        performAction(action, e);
    }

    @Override
    public void onLongPress() {
        String action = view.preferences.getString("activate_long_press", view.getString(StringResIds.default_activate_long_press));
        performAction(action, this.lastEvent);
    }

    @Override
    public void onSwipeLeft() {
        String action = view.preferences.getString("activate_swipe_left", view.getString(StringResIds.default_activate_swipe_left));
        performAction(action, this.lastEvent);
    }

    @Override
    public void onSwipeRight() {
        String action = view.preferences.getString("activate_swipe_right", view.getString(StringResIds.default_activate_swipe_right));
        performAction(action, this.lastEvent);
    }

    @Override
    public void onSwipeUp() {
        String action = view.preferences.getString("activate_swipe_up", view.getString(StringResIds.default_activate_swipe_up));
        performAction(action, this.lastEvent);
    }

    @Override
    public void onSwipeDown() {
        String action = view.preferences.getString("activate_swipe_down", view.getString(StringResIds.default_activate_swipe_down));
        performAction(action, this.lastEvent);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The id and event are recorded before delegating, so any gesture callback raised from
        // this touch sees the current edge and event.
        viewId = view.getId();
        updateEdge(viewId);
        this.lastEvent = event;

        this.view.actionDispatcher.scheduleTransparent();
        return super.onTouch(view, event);
    }

    public void markActionStarted() {
        this.view.actionDispatcher.state.mode = 2;
    }


    /**
     * A null action does nothing. An action containing Shortcuts/ opens the collection named by
     * everything after the first slash: "Shortcuts/music" opens "music", and "Shortcuts/a/b" opens
     * "a/b". Exceptions on that path are printed and swallowed.
     */
    public void performAction(String action, MotionEvent e) {
        if (action != null) {
            if (action.contains("Shortcuts/")) {
                try {
                    markActionStarted();
                    view.actionDispatcher.onEdgeTouch(view.getEventX(e), view.getEventY(e), viewId);
                    String shortcutId = action.substring(action.indexOf("/") + 1);
                    this.view.actionDispatcher.openCollection(shortcutId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Other actions resolve to an integer flag, which becomes the item's priority and
                // also selects the branch below.
                int flag = RealmHelper.getActionFlag(view, action);
                StageItem item = new StageItem();
                item.setType("action_");
                item.setPriority(flag);

                switch (flag) {
                    // Flag 7 reports the touch position, prepares the view and hides it before
                    // launching the item.
                    case 7:
                        view.actionDispatcher.onEdgeTouch(view.getEventX(e), view.getEventY(e), viewId);
                        view.prepareForAction();
                        view.actionDispatcher.emitHide();
                        view.actionDispatcher.launchItem(item);
                        break;
                    // Flag 31 is ignored. Flag 30 only reports the touch position, and skips even
                    // that while no event has been stored.
                    case 31:
                        break;
                    case 30:
                        if (e == null) {
                            break;
                        }
                        try {
                            view.actionDispatcher.onEdgeTouch(view.getEventX(e), view.getEventY(e), viewId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // Every other flag launches the item without reporting a touch position.
                    default:
                        view.actionDispatcher.launchItem(item);
                }
            }
        }
    }
}
