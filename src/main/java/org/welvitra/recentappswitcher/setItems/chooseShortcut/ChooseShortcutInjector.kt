/*
 * An activity-scoped Dagger component that combines AppModule with the shortcut coordinator
 * module, injecting the shortcut-picking fragment and building its coordinator.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcut

import com.example.architecture.Injector

import dagger.Component

import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Component(modules = [AppModule::class, ChooseShortcutModuleCoordinator::class])
@ActivityScope
interface ChooseShortcutInjector: Injector<ChooseShortcutFragmentViewControll, ChooseShortcutCoordinator>
