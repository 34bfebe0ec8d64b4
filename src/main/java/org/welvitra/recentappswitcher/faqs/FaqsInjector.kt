/*
 * Declares the activity-scoped Dagger component for the FAQ screen, built from AppModule and
 * FaqsModule.
 */
package org.welvitra.recentappswitcher.faqs

import com.example.architecture.Injector
import com.example.presentation.faqs.FaqsCoordinator
import dagger.Component
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

/**
 * Must match the ActivityScope on FaqsModule's providers, or Dagger rejects the component.
 */
@ActivityScope
@Component(modules = [AppModule::class, FaqsModule::class])
interface FaqsInjector: Injector<FaqsViewControll, FaqsCoordinator> {
}
