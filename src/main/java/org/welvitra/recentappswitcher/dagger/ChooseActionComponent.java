/*
 * Declares a Dagger component built from AppModule and ChooseActionModule whose inject method
 * fills in the dependencies of a ChooseActionFragmentView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionFragmentView;

@Component(modules = {AppModule.class,ChooseActionModule.class})
@Singleton
public interface ChooseActionComponent {
    void inject(ChooseActionFragmentView view);
}
