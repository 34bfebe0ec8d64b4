/*
 * Declares an activity-scoped component built from AppModule and NewServiceModule. Its inject
 * method fills the dependencies of a NewServiceView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.edgeService.NewServiceView;

@ActivityScope
@Component(
        modules = {
                AppModule.class,
                NewServiceModule.class
        }
)
public interface NewServiceComponent {

    void inject(NewServiceView newServiceView);
}
