// PLACEHOLDER (owned by issue 14): the edge overlay service, so that the main screen's switch and
// RealmHelper.startServices start a service the manifest names. Issue 14 writes the real one.
package org.welvitra.recentappswitcher.edgeService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NewServiceView extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
