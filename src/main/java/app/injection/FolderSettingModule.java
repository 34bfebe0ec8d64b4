package app.injection;

import app.folder.FolderStore;
import app.ids.CombinedPreferences;
import app.shortcut.list.RealmIconAdapter;

import org.welvitra.recentappswitcher.folderSetting.FolderSettingPresenter;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingView;

/**
 * The folder editor's module: the store of the folder in the given slot, its presenter, and the
 * adapter of its items (icon and label rows). Every method makes a new object per call.
 */
public class FolderSettingModule {
    FolderSettingView view;
    String slotId;

    public FolderSettingModule(FolderSettingView view, String slotId) {
        this.view = view;
        this.slotId = slotId;
    }

    FolderStore model() {
        return new FolderStore(slotId);
    }

    FolderSettingPresenter presenter(FolderStore model) {
        return new FolderSettingPresenter(model);
    }

    /**
     * The rows follow the store's items only when the view redraws them.
     */
    RealmIconAdapter adapter(CombinedPreferences preferences) {
        return new RealmIconAdapter(view, null, false, view.getPackageManager(), preferences, 0);
    }
}
