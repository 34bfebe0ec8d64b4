/*
 * Declares one method that sets a NewServiceView's dependencies and returns nothing.
 */
package app.injection;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

public interface ServiceInjector2 {
    void inject(NewServiceView view);
}
