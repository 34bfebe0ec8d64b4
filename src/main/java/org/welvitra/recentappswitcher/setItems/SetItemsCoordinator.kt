/*
 * Passes the set-items view state, event composer and result composer to the base coordinator, and
 * starts data coordination and event emission as soon as it is constructed.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.BaseCoordinator

class SetItemsCoordinator(viewState: SetItemsViewState, eventComposer: SetItemsEventComposer, resultComposer: SetItemsResultComposer):
        BaseCoordinator<SetItemsViewState, SetItemsEvent, SetItemsEventComposer>(
                viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
