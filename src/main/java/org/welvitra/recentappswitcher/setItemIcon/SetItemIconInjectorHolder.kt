/*
 * Holder typed by the item-icon coordinator and its Dagger injector.
 */
package org.welvitra.recentappswitcher.setItemIcon

import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class SetItemIconInjectorHolder : InjectorHolder<SetItemIconCoordinator, SetItemIconInjector>()
