package app.injection;

import org.welvitra.recentappswitcher.folderSetting.FolderSettingView;

/**
 * Implemented by FolderSettingComponent's injector, which sets the view's presenter, adapter and
 * preferences.
 */
public interface FolderSettingInjector {
    void inject(FolderSettingView view);
}
