/*
 * Concrete, empty InjectorHolder, because the default ViewModel factory cannot instantiate the
 * abstract base class.
 */
package org.welvitra.recentappswitcher.base.viewControll

import com.example.architecture.BaseCoordinator
import com.example.architecture.Injector

class SimpleInjectorHolder<P : BaseCoordinator<*, *, *>, C: Injector<*, out P>> : InjectorHolder<P ,C>()
