/*
 * Dagger module that builds the contact screen's coordinator, view state and list adapter. Every
 * binding is ActivityScope, so each component creates one BaseChooseItemViewState. The coordinator
 * and its result composer both receive that same instance and so work on one state.
 */
package org.welvitra.recentappswitcher.setItems.chooseContact

import dagger.Module
import dagger.Provides
import org.welvitra.recentappswitcher.IconPackManager
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class ChooseContactModuleCoordinator(
        var view: ChooseContactFragmentViewControll
){

    @Provides
    @ActivityScope
    fun coordinator(viewState: BaseChooseItemViewState): ChooseContactCoordinator {
        // A new event composer is created here; only the view state is shared through Dagger.
        return ChooseContactCoordinator(
                viewState,
                ChooseContactEventComposer(),
                BaseChooseItemResultComposer(viewState)
        )
    }

    @Provides
    @ActivityScope
    fun viewState(): BaseChooseItemViewState {
        return BaseChooseItemViewState()
    }

    @Provides
    @ActivityScope
    fun adapter(iconPack: IconPackManager.IconPack): ItemsListAdapter {
        // requireActivity throws if the fragment is detached. The rows use a radio-button layout,
        // and null is passed as the second argument.
        return ItemsListAdapter(view.requireActivity(), null, view.requireActivity().packageManager,
                iconPack, R.layout.item_items_list_radio_button)
    }

}
