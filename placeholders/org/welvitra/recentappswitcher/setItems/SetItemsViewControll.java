// PLACEHOLDER (owned by group B): the set-items host; the members ItemsActivity calls, as the
// first-commit file writes them (SetItemsViewControll.companion.createIntent), and the extra keys
// the grid editor's test reads.
package org.welvitra.recentappswitcher.setItems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class SetItemsViewControll extends Activity {
    public static final Companion companion = new Companion();

    public static final String getFolderIdKey() {return "folderId";}
    public static final String getCollectionIdKey() {return "collectionId";}
    public static final String getItemsTypeKey() {return "itemsType";}
    public static final String getItemIndexKey() {return "itemIndex";}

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
