/*
 * Starts the app's services through RealmHelper after boot, and on unlock only if RealmHelper
 * reports they are not running; any other action is ignored.
 */
package org.welvitra.recentappswitcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ids.RealmHelper;

public class BootCompleteReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action would throw here, since a switch on a null String fails.
        switch (intent.getAction()) {
            case "android.intent.action.BOOT_COMPLETED":
            case "android.intent.action.QUICKBOOT_POWERON":
                RealmHelper.startServices(context);
                break;
            case "android.intent.action.USER_PRESENT": {
                if (RealmHelper.isServiceRunning(context)) return;
                RealmHelper.startServices(context);
            }
        }
    }
}
