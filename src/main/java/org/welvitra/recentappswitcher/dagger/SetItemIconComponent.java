/*
 * Declares a singleton-scoped injector, built from AppModule and SetItemIconModule, that fills a
 * SetItemIconView's dependencies.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconView;

@Singleton
@Component(modules = {AppModule.class, SetItemIconModule.class})
public interface SetItemIconComponent {
    void inject(SetItemIconView view);
}
