/*
 * Dagger module that supplies the set-items screen's coordinator, view state and pager adapter
 * from values passed in by the screen. Within the activity scope only one view state is created,
 * and that same instance goes to both the coordinator and its result composer.
 */
package org.welvitra.recentappswitcher.setItems

import android.content.Context
import dagger.Module
import dagger.Provides
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class SetItemsModuleCoordinator(var view: SetItemsViewControll,
                                var itemsType: Int,
                                var itemIndex: Int,
                                var collectionId: String?,
                                var slotId: String?) {
    

    @ActivityScope
    @Provides
    fun coordinator(viewState: SetItemsViewState): SetItemsCoordinator {
        return SetItemsCoordinator(viewState, SetItemsEventComposer(
                itemsType,
                itemIndex,
                collectionId,
                slotId
        ), SetItemsResultComposer(viewState))
    }
    
    @ActivityScope
    @Provides
    fun viewState(): SetItemsViewState {
        return SetItemsViewState()
    }
    @ActivityScope
    @Provides
    fun adapter(): SetItemsPagerAdapter {
        // The view must also be a Context, or this cast throws ClassCastException.
        return SetItemsPagerAdapter(view as Context, view.getSupportFragmentManager(), view.onCurrentItemChange(), view.onSetItem())
    }
    
}
