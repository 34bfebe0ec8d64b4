package org.welvitra.recentappswitcher.setItemIcon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.welvitra.recentappswitcher.R

/**
 * Chooses the icon of an item (for one of its states) or of a folder slot, from the icons of the
 * given icon pack. The choosing comes with its own issue; for now it shows its screen.
 */
class SetItemIconViewControll : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_item_icon)
    }

    companion object {
        private const val ITEM_ID = "itemId"
        private const val FOLDER_ID = "folderId"
        private const val ICON_PACK_NAME = "iconPackName"
        private const val ICON_PACK_PACKAGE = "iconPackPackage"
        private const val ITEM_STATE = "itemState"

        fun newIntent(itemId: String?, folderId: String?, context: Context, iconPackName: String?,
                      iconPackPackage: String?, itemState: Int): Intent {
            return Intent(context, SetItemIconViewControll::class.java)
                    .putExtra(ITEM_ID, itemId)
                    .putExtra(FOLDER_ID, folderId)
                    .putExtra(ICON_PACK_NAME, iconPackName)
                    .putExtra(ICON_PACK_PACKAGE, iconPackPackage)
                    .putExtra(ITEM_STATE, itemState)
        }
    }
}
