/*
 * Holder type that pairs the set-items coordinator with its injector component.
 */
package org.welvitra.recentappswitcher.setItems

import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class SetItemsInjectorHolder: InjectorHolder<SetItemsCoordinator,
        SetItemsInjector>()
