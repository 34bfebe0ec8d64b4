/*
 * Request codes are identified by ordinal, so reordering the entries changes each code's number.
 */
package org.welvitra.recentappswitcher.android

enum class RequestCode{
    REQUEST_CODE_PICK_FOLDER,
    REQUEST_CODE_PICK_DRIVE_FILE,
    REQUEST_CODE_PICK_STORAGE_FILE,
    REQUEST_DIRECTORY,
    SHORTCUT_CLICK,
    REQUEST_BACKUP_FOLDER;

    companion object {
        /**
         * fromInt returns null for any ordinal outside 0 to 5.
         */
        private val map = RequestCode.values().associateBy { it.ordinal }
        fun fromInt(ordinal: Int): RequestCode? = map[ordinal]
    }
}
