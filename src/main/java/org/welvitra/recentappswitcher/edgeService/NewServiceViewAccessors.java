/*
 * Lets other code fill in NewServiceView's state from outside the class. Each static method takes
 * the target view and one value and assigns it straight to the matching field, with no checks or
 * side effects. The fields must therefore be visible to this package. Nothing here enforces an
 * order of calls or refreshes the view after a change.
 */
package org.welvitra.recentappswitcher.edgeService;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.realm.RealmList;

import ids.EdgeHandlers;

// Static setters for the fields of NewServiceView.
public abstract class NewServiceViewAccessors {
    /**
     * Only the flag is stored; no view is added, removed or redrawn here.
     */
    public static void setLocked(NewServiceView newServiceView, boolean locked) {
        newServiceView.locked = locked;
    }

    public static void setWindowManager(NewServiceView newServiceView, WindowManager windowManager) {
        newServiceView.windowManager = windowManager;
    }

    public static void setPositionX(NewServiceView newServiceView, int positionX) {
        newServiceView.positionX = positionX;
    }

    public static void setTouchSlop(NewServiceView newServiceView, int touchSlop) {
        newServiceView.touchSlop = touchSlop;
    }

    public static void setGravity(NewServiceView newServiceView, int gravity) {
        newServiceView.gravity = gravity;
    }

    public static void setInset(NewServiceView newServiceView, int inset) {
        newServiceView.inset = inset;
    }

    public static void setEdgeWidth(NewServiceView newServiceView, int edgeWidth) {
        newServiceView.edgeWidth = edgeWidth;
    }

    public static void setMarginTop(NewServiceView newServiceView, int marginTop) {
        newServiceView.marginTop = marginTop;
    }

    public static void setContainer(NewServiceView newServiceView, FrameLayout container) {
        newServiceView.container = container;
    }

    /**
     * The three edge params and view pairs are stored independently. Setting one changes neither
     * the others nor the container fields.
     */
    public static void setEdge1Params(NewServiceView newServiceView, WindowManager.LayoutParams layoutParams) {
        newServiceView.edge1Params = layoutParams;
    }

    public static void setEdge1View(NewServiceView newServiceView, View view) {
        newServiceView.edge1View = view;
    }

    public static void setEdge2Params(NewServiceView newServiceView, WindowManager.LayoutParams layoutParams) {
        newServiceView.edge2Params = layoutParams;
    }

    public static void setEdge2View(NewServiceView newServiceView, View view) {
        newServiceView.edge2View = view;
    }

    public static void setEdge3Params(NewServiceView newServiceView, WindowManager.LayoutParams layoutParams) {
        newServiceView.edge3Params = layoutParams;
    }

    public static void setEdge3View(NewServiceView newServiceView, View view) {
        newServiceView.edge3View = view;
    }

    /**
     * The list is stored as a raw RealmList, so its element type is not checked on assignment.
     */
    public static void setRealm(NewServiceView newServiceView, RealmList realm) {
        newServiceView.realm = realm;
    }

    public static void setContainerParams(NewServiceView newServiceView, WindowManager.LayoutParams layoutParams) {
        newServiceView.containerParams = layoutParams;
    }

    public static void setEdgeHeight(NewServiceView newServiceView, int edgeHeight) {
        newServiceView.edgeHeight = edgeHeight;
    }

    public static void setHandler(NewServiceView newServiceView, EdgeHandlers.Handler handler) {
        newServiceView.handler = handler;
    }

    public static void setScale(NewServiceView newServiceView, float scale) {
        newServiceView.scale = scale;
    }

    public static void setLabel(NewServiceView newServiceView, String label) {
        newServiceView.label = label;
    }

    public static void setThreshold(NewServiceView newServiceView, float threshold) {
        newServiceView.threshold = threshold;
    }

    /**
     * Like the other boolean setters, this only changes the field; the code that reads it decides
     * what follows.
     */
    public static void setVisible(NewServiceView newServiceView, boolean visible) {
        newServiceView.visible = visible;
    }

    /**
     * EdgeTouchListener reaches the presenter through this field on every touch and action, so it
     * must be set before any edge view receives touches.
     */
    public static void setActionDispatcher(NewServiceView newServiceView, EdgePresenter edgePresenter) {
        newServiceView.actionDispatcher = edgePresenter;
    }

    public static void setLongPressTimeout(NewServiceView newServiceView, int longPressTimeout) {
        newServiceView.longPressTimeout = longPressTimeout;
    }

    /**
     * Every gesture callback in EdgeTouchListener reads its action string from these preferences,
     * so they must also be in place before touches arrive.
     */
    public static void setPreferences(NewServiceView newServiceView, SharedPreferences sharedPreferences) {
        newServiceView.preferences = sharedPreferences;
    }

    public static void setPositionY(NewServiceView newServiceView, int positionY) {
        newServiceView.positionY = positionY;
    }

    public static void setEnabled(NewServiceView newServiceView, boolean enabled) {
        newServiceView.enabled = enabled;
    }
}
