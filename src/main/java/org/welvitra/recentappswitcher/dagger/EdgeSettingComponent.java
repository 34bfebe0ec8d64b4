/*
 * Declares an activity-scoped component built from AppModule and EdgeSettingModule whose single
 * inject method fills the dependencies of an EdgeSettingView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.main.edgeSetting.EdgeSettingView;

@ActivityScope
@Component(modules = {
        AppModule.class,
        EdgeSettingModule.class
})
public interface EdgeSettingComponent {
    void inject(EdgeSettingView edgeSettingView);
}
