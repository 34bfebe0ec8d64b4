/*
 * Builds the coordinator for the choose-action screen on the base choose-item coordinator. Its
 * constructor also listens on the main event bus. Each LoadNewListAction posted there is fired
 * into the result stream as LoadNewAction.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction

import org.welvitra.recentappswitcher.android.EventBusMain
import org.welvitra.recentappswitcher.android.LoadNewListAction
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemCoordinator
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.base.baseChooseItem.LoadNewAction

class ChooseActionCoordinator(
        viewState: BaseChooseItemViewState,
        eventComposer: BaseChooseItemEventComposer,
        resultComposer: BaseChooseItemResultComposer
) : BaseChooseItemCoordinator(viewState, eventComposer, resultComposer) {

    init {
        // Runs before the bus subscription is made, so the base setup is done before any
        // LoadNewAction can be fired.
        coordinateDataStreamAndStartEventEmission()

        // The action's payload is ignored: every LoadNewListAction, whatever it carries, becomes
        // the same LoadNewAction result.
        val disposable = EventBusMain.onEventOf(LoadNewListAction::class.java)
                .subscribe { action ->
                    fireResult(LoadNewAction)
                }
        // The subscription is handed to disposeOnDestroy instead of being kept in a field.
        disposable.disposeOnDestroy()
    }
}
