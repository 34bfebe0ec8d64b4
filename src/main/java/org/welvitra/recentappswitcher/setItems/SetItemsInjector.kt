/*
 * Dagger component for the set-items screen, built from AppModule and SetItemsModuleCoordinator,
 * that injects the view controller with its coordinator.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.Injector
import dagger.Component
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = [AppModule::class, SetItemsModuleCoordinator::class])
interface SetItemsInjector: Injector<SetItemsViewControll, SetItemsCoordinator>
