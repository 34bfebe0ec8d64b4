/*
 * Hands the view state, event composer and result composer to the base coordinator, which links
 * events to results and then to state.
 */
package org.welvitra.recentappswitcher.setItemIcon

import com.example.architecture.BaseCoordinator

class SetItemIconCoordinator(
        viewState: SetItemIconViewState,
        eventComposer: SetItemIconEventComposer,
        resultComposer: SetItemIconResultComposer
) : BaseCoordinator<SetItemIconViewState, SetItemIconEvent, SetItemIconEventComposer>(
        viewState, eventComposer, resultComposer
) {
    init {
        // Called in init, so the event stream starts as soon as the module constructs it.
        this.coordinateDataStreamAndStartEventEmission()
    }
}
