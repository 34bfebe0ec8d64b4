// PLACEHOLDER (owned by group D): the icon chooser; the member ItemsActivity calls
// (SetItemIconViewControll.Companion.newIntent, as group D writes it in Kotlin).
package org.welvitra.recentappswitcher.setItemIcon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SetItemIconViewControll extends Activity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Intent newIntent(String itemId, String folderId, Context context, String iconPackName,
                                String iconPackPackage, int itemState) {
            return new Intent(context, SetItemIconViewControll.class)
                    .putExtra("itemId", itemId)
                    .putExtra("folderId", folderId)
                    .putExtra("iconPackName", iconPackName)
                    .putExtra("iconPackPackage", iconPackPackage)
                    .putExtra("itemState", itemState);
        }
    }
}
