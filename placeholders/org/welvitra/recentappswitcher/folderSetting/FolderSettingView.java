// PLACEHOLDER (owned by group D): the folder editor; the member ItemsActivity calls.
package org.welvitra.recentappswitcher.folderSetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FolderSettingView extends Activity {
    public static Intent newIntent(Context context, String slotId) {
        return new Intent(context, FolderSettingView.class).putExtra("slotId", slotId);
    }
}
