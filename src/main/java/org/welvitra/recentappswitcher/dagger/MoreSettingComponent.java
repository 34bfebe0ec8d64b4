/*
 * Declares a singleton-scoped injector, built from AppModule and MoreSettingModule, that fills a
 * MoreSettingView's dependencies.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.dagger.app.AppModule;

import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingView;

@Singleton
@Component(modules = {AppModule.class, MoreSettingModule.class})
public interface MoreSettingComponent {
    void inject(MoreSettingView view);
}
