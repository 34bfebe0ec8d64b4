/*
 * Binds the shared InjectorHolder to the choose-action coordinator and injector types; it adds no
 * members.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction

import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class ChooseActionInjectorHolder : InjectorHolder<ChooseActionCoordinator, ChooseActionInjector>()
