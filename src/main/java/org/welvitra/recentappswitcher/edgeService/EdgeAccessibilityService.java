package org.welvitra.recentappswitcher.edgeService;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service. While the user has it on in the accessibility settings, the
 * overlay's actions that only the system can do run through it as global actions.
 */
public class EdgeAccessibilityService extends AccessibilityService {
    /** The service while it is on; null while it is off. */
    private static EdgeAccessibilityService connected;

    @Override
    protected void onServiceConnected() {
        connected = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        connected = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * Performs the overlay's action as a global action: 2 the power menu, 5 back, 6 the
     * notifications, 12 the recent apps, 18 a screenshot, 20 the lock screen. False while the
     * service is off, and for any other action.
     */
    public static boolean perform(int action) {
        int global;
        switch (action) {
            case 2: global = GLOBAL_ACTION_POWER_DIALOG; break;
            case 5: global = GLOBAL_ACTION_BACK; break;
            case 6: global = GLOBAL_ACTION_NOTIFICATIONS; break;
            case 12: global = GLOBAL_ACTION_RECENTS; break;
            case 18: global = GLOBAL_ACTION_TAKE_SCREENSHOT; break;
            case 20: global = GLOBAL_ACTION_LOCK_SCREEN; break;
            default: return false;
        }
        return connected != null && connected.performGlobalAction(global);
    }
}
