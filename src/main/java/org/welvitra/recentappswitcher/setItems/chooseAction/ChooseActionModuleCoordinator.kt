/*
 * Supplies the choose-action screen's objects to Dagger, each under ActivityScope. The coordinator
 * gets a fresh ChooseActionEventComposer. The coordinator and its result composer both receive the
 * view state passed in from the scoped provider. The list adapter is built from the held
 * fragment's activity and the injected icon pack.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction

import dagger.Module
import dagger.Provides
import org.welvitra.recentappswitcher.IconPackManager
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class ChooseActionModuleCoordinator(var view: ChooseActionFragmentViewControll) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: BaseChooseItemViewState): ChooseActionCoordinator {
        // Both the coordinator and the result composer receive the same viewState argument, so
        // they share one state object.
        return ChooseActionCoordinator(
                viewState,
                ChooseActionEventComposer(),
                BaseChooseItemResultComposer(viewState))
    }

    @Provides
    @ActivityScope
    fun viewState(): BaseChooseItemViewState {
        return BaseChooseItemViewState()
    }

    @Provides
    @ActivityScope
    fun adapter(iconPack: IconPackManager.IconPack): ItemsListAdapter {
        // The fragment must be attached when the adapter is provided, or activity!! throws; each
        // row uses the radio-button item layout.
        return ItemsListAdapter(view.activity!!
                , null
                , view.activity!!.packageManager
                , iconPack
                , R.layout.item_items_list_radio_button)
    }

}
