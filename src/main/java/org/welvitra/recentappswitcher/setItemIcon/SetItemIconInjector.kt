/*
 * Dagger component joining the app module and the item-icon coordinator module, typed by the view
 * controller and coordinator.
 */
package org.welvitra.recentappswitcher.setItemIcon

import com.example.architecture.Injector
import dagger.Component
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Component(
        modules = [
            AppModule::class,
            SetItemIconModuleCoordinator::class
        ]
)
/**
 * The component needs this scope because the module's provider methods are ActivityScope bindings.
 */
@ActivityScope
interface SetItemIconInjector : Injector<SetItemIconViewControll, SetItemIconCoordinator>
