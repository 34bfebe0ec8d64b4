// PLACEHOLDER (owned by group B): the set-items host; the member ItemsActivity calls, as the
// first-commit file writes it (SetItemsViewControll.companion.createIntent).
package org.welvitra.recentappswitcher.setItems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class SetItemsViewControll extends Activity {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, int itemsType, int itemIndex, String collectionId, String folderId) {
            return new Intent(context, SetItemsViewControll.class)
                    .putExtra("itemsType", itemsType)
                    .putExtra("itemIndex", itemIndex)
                    .putExtra("collectionId", collectionId)
                    .putExtra("folderId", folderId);
        }
    }
}
