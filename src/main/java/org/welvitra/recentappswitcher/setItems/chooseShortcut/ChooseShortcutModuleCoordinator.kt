/*
 * A Dagger module that supplies, in activity scope, one shared view state, a coordinator built
 * around it, and the list adapters. All of these are created from the fragment passed to the
 * constructor.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcut

import dagger.Module
import dagger.Provides

import org.welvitra.recentappswitcher.IconPackManager
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter
import org.welvitra.recentappswitcher.base.adapter.ShortcutListAdapter
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class ChooseShortcutModuleCoordinator (var view: ChooseShortcutFragmentViewControll) {
    @ActivityScope
    @Provides
    fun coordinator(viewState: BaseChooseItemViewState)
            = ChooseShortcutCoordinator(viewState, ChooseShortcutEventComposer(),
            BaseChooseItemResultComposer(viewState))

    @ActivityScope
    @Provides
    fun viewState() = BaseChooseItemViewState()

    @ActivityScope
    @Provides
    fun fakeAdapter(iconPack: IconPackManager.IconPack) = ItemsListAdapter(
            view.activity!!,
            null,
            view.activity!!.packageManager,
            iconPack,
            R.layout.item_items_list_radio_button
    )

    @ActivityScope
    @Provides
    fun adapter() = ShortcutListAdapter(view.activity!!,null)
}
