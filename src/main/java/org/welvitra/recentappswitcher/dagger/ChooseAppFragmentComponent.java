/*
 * Declares a Dagger component built from AppModule and ChooseAppFragmentModule whose inject method
 * fills in the dependencies of a ChooseAppFragmentView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.setItems.chooseApp.ChooseAppFragmentView;

@Component(modules = {AppModule.class, ChooseAppFragmentModule.class})
@Singleton
public interface ChooseAppFragmentComponent {
    void inject(ChooseAppFragmentView fragment);
}
