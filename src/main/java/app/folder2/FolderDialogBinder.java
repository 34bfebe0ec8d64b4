/*
 * Static helper that sets a dialog's adapter; it must run before onViewCreated uses it.
 */
package app.folder2;

import app.shortcut.list.AppListAdapter2;

public abstract class FolderDialogBinder {
    public static void bindAdapter(FolderDialog folderDialog, AppListAdapter2 appListAdapter2) {
        folderDialog.adapter = appListAdapter2;
    }
}
