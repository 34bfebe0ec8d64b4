/*
 * Builds each new view state by calling the matching transition on the current state for each
 * use-case result type. Results it does not match fall through to the base composer.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class BaseChooseItemResultComposer(viewState: BaseChooseItemViewState): BaseResultComposer<BaseChooseItemViewState>(viewState) {
    override fun updateState(result: Result, state: BaseChooseItemViewState): BaseChooseItemViewState {
        // The when checks the cases in order and the first match wins. Both SetAdapterEmpty
        // variants, from search and from view creation, give the same empty-adapter state.
        return when{
            result is BaseChooseItemUseCase.BaseViewCreateResult.Success -> state.setAdapterResult(result.item)
            result is BaseChooseItemUseCase.BaseSearchAppResult.SetAdapterEmpty -> state.setEmptyAdapter()
            result is BaseChooseItemUseCase.BaseViewCreateResult.SetAdapterEmpty -> state.setEmptyAdapter()
            result is BaseChooseItemUseCase.BaseSearchAppResult.Success -> state.searchApp(result.item)
            result is CurrentItemChangeResult ->state.currentItemChange(result.item)
            result is ItemClickResult -> state.itemClick(result.item)
            result is PermissionGrantedResult->state.contactPermissionGranted()
            result is NeedPermissionResult -> state.needPermission()
            result is RealmResultChange -> state.resultChange(result.item)
            result is ShortCutClickLoad -> state.setShortcutclick(result.resolveInfo)
            else -> super.updateState(result, state)
        }
    }
}
