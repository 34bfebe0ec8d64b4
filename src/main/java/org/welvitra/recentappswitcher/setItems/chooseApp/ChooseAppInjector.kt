/*
 * Activity-scoped Dagger component that combines AppModule and ChooseAppModuleCoordinator to
 * inject the choose-app fragment and its coordinator.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp

import com.example.architecture.Injector

import dagger.Component

import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Component(modules = arrayOf(AppModule::class, ChooseAppModuleCoordinator::class))
@ActivityScope
interface ChooseAppInjector: Injector<ChooseAppFragmentViewControll, ChooseAppCoordinator>
