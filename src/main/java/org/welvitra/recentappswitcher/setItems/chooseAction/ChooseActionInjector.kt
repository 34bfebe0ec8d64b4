/*
 * Dagger component for the choose-action screen. It joins AppModule and
 * ChooseActionModuleCoordinator under ActivityScope, so each scoped binding is created once per
 * component.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction

import com.example.architecture.Injector
import dagger.Component
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Component(modules = [AppModule::class, ChooseActionModuleCoordinator::class])
@ActivityScope
interface ChooseActionInjector : Injector<ChooseActionFragmentViewControll, ChooseActionCoordinator> {
}
