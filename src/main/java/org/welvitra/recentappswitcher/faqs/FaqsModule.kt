/*
 * Supplies the FAQ screen's view state and coordinator to Dagger, with one view state per
 * component instance.
 */
package org.welvitra.recentappswitcher.faqs

import com.example.presentation.faqs.FaqsCoordinator
import com.example.presentation.faqs.FaqsEventComposer
import com.example.presentation.faqs.FaqsResultComposer
import com.example.presentation.faqs.FaqsViewState
import dagger.Module
import dagger.Provides
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class FaqsModule {

    /**
     * Scoped, so the coordinator and its result composer get the same view state instance.
     */
    @ActivityScope
    @Provides
    fun viewState(): FaqsViewState {
        return FaqsViewState()
    }

    @ActivityScope
    @Provides
    fun coordinator(viewState: FaqsViewState): FaqsCoordinator {
        // The event composer takes no view state here; only the result composer reads it.
        return FaqsCoordinator(viewState,  FaqsEventComposer(), FaqsResultComposer(viewState))
    }
}
