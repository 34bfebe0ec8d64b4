/*
 * Folds each use-case result into the screen's view state by calling the matching mutator, and
 * passes any result it does not recognise to the base composer.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class SetItemsResultComposer(viewState: SetItemsViewState) : BaseResultComposer<SetItemsViewState>(viewState) {
    
    override fun updateState(result: Result, state: SetItemsViewState): SetItemsViewState {
        // Next and previous share currentItemChange. For example, a NextButton success with index
        // 2 sets currentIndext to 2 and stores its item.
        return when (result) {

            is SetItemsUseCase.NextButton.Success -> state.currentItemChange(result.currentIndex, result.item)

            is SetItemsUseCase.PreviousItem.Success -> state.currentItemChange(result.currentIndex, result.item)

            is SetItemsUseCase.CurrentFist.Success -> state.currenItemFist(result.item)

            is SetItemsUseCase.SetCurrentItems.Success -> state.setItems(result.item)

            is OkButtonResult -> state.okBotton()

            else -> super.updateState(result, state)
        }
    }

}
