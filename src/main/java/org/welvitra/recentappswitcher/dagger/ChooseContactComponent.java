/*
 * Declares a Dagger component built from AppModule and ChooseContactModule whose inject method
 * fills in the dependencies of a ChooseContactFragmentView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.setItems.chooseContact.ChooseContactFragmentView;

@Component(modules = {AppModule.class, ChooseContactModule.class})
@Singleton
public interface ChooseContactComponent {
    void inject(ChooseContactFragmentView view);
}
