/*
 * Declares a singleton-scoped injector, built from AppModule and SetItemsModule, that fills a
 * SetItemsView's dependencies.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.setItems.SetItemsView;

@Singleton
@Component(modules = {AppModule.class, SetItemsModule.class})
public interface SetItemsComponent {
    void inject(SetItemsView view);
}
