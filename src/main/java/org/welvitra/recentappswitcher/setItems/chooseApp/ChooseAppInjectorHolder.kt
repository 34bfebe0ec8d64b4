/*
 * Binds the choose-app coordinator and injector types into InjectorHolder.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp

import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class ChooseAppInjectorHolder: InjectorHolder<ChooseAppCoordinator, ChooseAppInjector>()
