/*
 * Coordinator for the contact-picking screen: it reuses the shared choose-item coordinator with
 * the view state and composers it is given, and starts its stream as soon as it is built.
 */
package org.welvitra.recentappswitcher.setItems.chooseContact

import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemCoordinator
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState

class ChooseContactCoordinator(
        viewState: BaseChooseItemViewState,
        eventComposer: BaseChooseItemEventComposer,
        resultComposer: BaseChooseItemResultComposer
): BaseChooseItemCoordinator(viewState, eventComposer, resultComposer) {

    init {
        // Runs from init, so the data stream is wired before the Dagger provider returns the
        // coordinator to anyone.
        coordinateDataStreamAndStartEventEmission()
    }

}
