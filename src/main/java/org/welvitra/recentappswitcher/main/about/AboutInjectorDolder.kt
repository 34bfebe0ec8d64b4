/*
 * Specializes InjectorHolder for the About screen's coordinator and Dagger component types.
 */
package org.welvitra.recentappswitcher.main.about

import com.example.presentation.main.about.AboutCoordinator
import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class AboutInjectorDolder: InjectorHolder<AboutCoordinator, AboutInjector>()
