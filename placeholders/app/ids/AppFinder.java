// PLACEHOLDER (owned by group C): app.ids.AppFinder, which ItemsActivity also uses; LinkWebView's
// common.AppInfos and LinkWebPresenter's utils.SlotIds.Slot are pointed at it.
package app.ids;

import android.content.Context;

import java.util.HashMap;

public class AppFinder {
    public void setContext(Context context) {
    }

    public HashMap<String, AppInfo> getApps(boolean flag) {
        return new HashMap<>();
    }

    public static class AppInfo {
        public String label;
        public String packageName;
    }
}
