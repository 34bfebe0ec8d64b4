/*
 * Names an action's type and which bottom-bar button it concerns, using the constants below.
 */
package org.welvitra.recentappswitcher.utils;

public class Action {
    public static final int ITEM_OK_BUTTON = 1;
    public static final int ITEM_NEXT_BUTTON = 2;
    public static final int ITEM_PREVIOUS_BUTTON = 3;

    public static final int TYPE_BOTTOM_BAR_ACTION = 1;

    public int type;
    //the action in bottom bar
    public int item;

    /**
     * Only type is set here; item keeps 0 until assigned, and 0 matches no ITEM_ constant.
     */
    public Action(int type) {
        this.type = type;
    }
}
