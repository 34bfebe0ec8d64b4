/*
 * Declares an activity-scoped component that combines AppModule and FolderSettingModule and
 * exposes one inject method for filling a FolderSettingView's dependencies.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingView;

@ActivityScope
@Component (modules = {
        AppModule.class,
        FolderSettingModule.class
})
public interface FolderSettingComponent {
    void inject (FolderSettingView folderSettingView);
}
