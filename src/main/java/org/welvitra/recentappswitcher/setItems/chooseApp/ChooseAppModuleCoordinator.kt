/*
 * Dagger module that supplies activity-scoped bindings for the choose-app screen: one view state,
 * a coordinator built around it, and the list adapter. The module keeps the fragment it was
 * created with so it can reach that fragment's activity.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp

import dagger.Module
import dagger.Provides

import org.welvitra.recentappswitcher.IconPackManager
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class ChooseAppModuleCoordinator(var view: ChooseAppFragmentViewControll) {
    /**
     * The coordinator and its result composer receive the same scoped viewState instance, so both
     * work on one state object.
     */
    @Provides @ActivityScope
    fun coordinator(viewState: BaseChooseItemViewState): ChooseAppCoordinator
            = ChooseAppCoordinator(viewState, ChooseAppEventComposer(), BaseChooseItemResultComposer(viewState))


    @Provides @ActivityScope fun viewState(): BaseChooseItemViewState = BaseChooseItemViewState()

    /**
     * Uses the fragment's activity and its package manager, so the adapter can only be provided
     * while the fragment is attached. Rows use the radio-button item layout.
     */
    @Provides @ActivityScope
    fun adapter(iconPack: IconPackManager.IconPack): ItemsListAdapter = ItemsListAdapter(view.activity!!,
            null,
            view.activity!!.packageManager,
            iconPack,
            R.layout.item_items_list_radio_button
    )
}
