/*
 * Declares the activity-scoped Dagger component for the About screen, built from AppModule and
 * AboutModule.
 */
package org.welvitra.recentappswitcher.main.about

import com.example.architecture.Injector
import com.example.presentation.main.about.AboutCoordinator
import dagger.Component
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

/**
 * Must match the ActivityScope on AboutModule's providers, or Dagger rejects the component.
 */
@ActivityScope
@Component(modules = [AppModule::class, AboutModule::class])
interface AboutInjector: Injector<AboutViewController, AboutCoordinator> {
}
