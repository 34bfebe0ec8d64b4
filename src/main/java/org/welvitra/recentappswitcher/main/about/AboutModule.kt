/*
 * Supplies the About screen's view state and coordinator to Dagger, so one view state is shared
 * within each component.
 */
package org.welvitra.recentappswitcher.main.about

import com.example.presentation.main.about.AboutCoordinator
import com.example.presentation.main.about.AboutEventComposer
import com.example.presentation.main.about.AboutResultComposer
import com.example.presentation.main.about.AboutViewState
import dagger.Module
import dagger.Provides
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class AboutModule() {

    /**
     * Scoped, so every consumer in one component sees the same view state.
     */
    @ActivityScope
    @Provides
    fun viewState(): AboutViewState {
        return AboutViewState()
    }

    @ActivityScope
    @Provides
    fun coordinator(viewState: AboutViewState): AboutCoordinator {
        // Both composers receive the scoped view state, unlike the FAQ module's event composer.
        return AboutCoordinator(viewState, AboutEventComposer(viewState), AboutResultComposer(viewState))
    }

}
