/*
 * Binds the shared injector holder to the contact coordinator and component types.
 */
package org.welvitra.recentappswitcher.setItems.chooseContact

import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class ChooseContactInjectorHolder: InjectorHolder<ChooseContactCoordinator, ChooseContactInjector>()
