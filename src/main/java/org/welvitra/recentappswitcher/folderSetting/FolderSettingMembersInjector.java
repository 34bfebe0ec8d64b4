/*
 * Static helpers that write an icon adapter and a CombinedPreferences listener directly into a
 * FolderSettingView's fields.
 */
package org.welvitra.recentappswitcher.folderSetting;

import app.ids.CombinedPreferences;
import app.shortcut.list.RealmIconAdapter;

public abstract class FolderSettingMembersInjector {

    public static void injectListener(FolderSettingView folderSettingView, RealmIconAdapter adapter) {
        // Fields are assigned directly, so they must stay visible to this package.
        folderSettingView.iconAdapter = adapter;
    }

    public static void injectMenuListener(FolderSettingView folderSettingView, CombinedPreferences listener) {
        folderSettingView.menuListener = listener;
    }
}
