/*
 * Builds the item-icon coordinator from values passed to the module's constructor: item id, folder
 * id, view and item state. The view state and drawable adapter are activity-scoped, so within one
 * component the coordinator and its result composer share a single view state instance.
 */
package org.welvitra.recentappswitcher.setItemIcon

import android.content.Context
import dagger.Module
import dagger.Provides
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class SetItemIconModuleCoordinator(var itemId: String?, var folderId: String?, var view: SetItemIconViewControll, var itemState: Int) {
    @Provides @ActivityScope
    fun coordinator(viewState: SetItemIconViewState, drawableAdapter: DrawableAdapter): SetItemIconCoordinator{
        // itemId and folderId may be null; they pass unchanged to the event composer along with
        // the shared adapter.
        val eventComposer = SetItemIconEventComposer(itemId, folderId, itemState, drawableAdapter)

        val resultComposer = SetItemIconResultComposer(viewState)

        return SetItemIconCoordinator(
                viewState, eventComposer, resultComposer
        )
    }

    @Provides @ActivityScope
    fun viewState(): SetItemIconViewState{
        return SetItemIconViewState()
    }

    @Provides
    @ActivityScope
    fun adapter(): DrawableAdapter{
        // The cast throws ClassCastException unless the view object is also a Context.
        val drawableAdapter = DrawableAdapter(view as Context, null)

        return drawableAdapter
    }
}
