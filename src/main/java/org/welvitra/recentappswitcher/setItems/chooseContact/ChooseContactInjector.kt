/*
 * Dagger component for the contact screen that combines the app module with the contact module.
 * Its ActivityScope matches that module's bindings, so each component holds one coordinator, one
 * view state and one adapter.
 */
package org.welvitra.recentappswitcher.setItems.chooseContact

import com.example.architecture.Injector
import dagger.Component
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = [AppModule::class, ChooseContactModuleCoordinator::class])
interface ChooseContactInjector : Injector<ChooseContactFragmentViewControll, ChooseContactCoordinator>
