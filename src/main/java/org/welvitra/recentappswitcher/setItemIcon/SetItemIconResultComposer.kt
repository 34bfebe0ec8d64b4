/*
 * Reduces each result into a new view state: a successful item-click result yields
 * state.itemClick().
 */
package org.welvitra.recentappswitcher.setItemIcon

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class SetItemIconResultComposer(viewState: SetItemIconViewState): BaseResultComposer<SetItemIconViewState>(viewState) {
    override fun updateState(result: Result, state: SetItemIconViewState): SetItemIconViewState {
        return when(result){
            is SetItemIconUseCase.ItemClick.Success -> state.itemClick()

            else -> super.updateState(result, state)
        }
    }
}
