/*
 * Declares a Dagger component, built from AppModule and ChooseShortcutModule, whose inject method
 * fills in the dependencies of a ChooseShortcutFragmentView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.setItems.chooseShortcut.ChooseShortcutFragmentView;

@Component(modules = {AppModule.class, ChooseShortcutModule.class})
@Singleton
public interface ChooseShortcutComponent {
    void inject(ChooseShortcutFragmentView fragment);
}
