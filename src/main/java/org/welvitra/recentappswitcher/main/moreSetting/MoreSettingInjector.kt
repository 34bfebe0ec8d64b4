/*
 * Declares the activity-scoped Dagger component for the more-settings screen, built from AppModule
 * and MoreSettingModuleCoordinator.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.example.architecture.Injector
import dagger.Component
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

/**
 * Must match the ActivityScope on the module's providers, or Dagger rejects the component.
 */
@ActivityScope
@Component(modules = [AppModule::class, MoreSettingModuleCoordinator::class])
interface MoreSettingInjector: Injector<MoreSettingViewController, MoreSettingCoordinator> {
}
