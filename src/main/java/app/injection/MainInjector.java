/*
 * Declares one method that sets a MainView's dependencies and returns nothing.
 */
package app.injection;

import org.welvitra.recentappswitcher.main.MainView;

public interface MainInjector {
    void inject(MainView view);
}
