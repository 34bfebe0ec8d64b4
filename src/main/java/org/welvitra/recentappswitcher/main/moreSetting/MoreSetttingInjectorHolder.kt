/*
 * Ties the generic injector holder to the more-settings coordinator and injector types.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class MoreSetttingInjectorHolder : InjectorHolder<MoreSettingCoordinator, MoreSettingInjector>()
