/*
 * Declares the activity-scoped component that assembles the bindings of MainModule and AppModule
 * and injects them into a MainView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.main.MainView;

@ActivityScope
@Component(
        modules = {
                MainModule.class,
                AppModule.class
        }
)
public interface MainComponent {

    void inject(MainView mainView);
}
