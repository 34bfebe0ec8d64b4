/*
 * A typed holder that ties the shortcut coordinator to its injector.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcut

import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class ChooseShortcutInjectorHolder: InjectorHolder<ChooseShortcutCoordinator, ChooseShortcutInjector>()
