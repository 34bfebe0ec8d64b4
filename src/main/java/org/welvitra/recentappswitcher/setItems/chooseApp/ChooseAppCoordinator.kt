/*
 * Coordinates the choose-app screen by first wiring the base coordinator's streams. It then turns
 * each RealmResultBus event from the main event bus into a RealmResultChange result.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp

import org.welvitra.recentappswitcher.android.EventBusMain
import org.welvitra.recentappswitcher.android.RealmResultBus
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemCoordinator
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.base.baseChooseItem.RealmResultChange

class ChooseAppCoordinator(viewState: BaseChooseItemViewState, eventComposer: BaseChooseItemEventComposer, resultComposer: BaseChooseItemResultComposer): BaseChooseItemCoordinator(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        val disposable = EventBusMain.onEventOf(RealmResultBus::class.java)
                .subscribe { fireResult(RealmResultChange(it.result)) }
        // The subscription is tied to the coordinator's destruction, so bus events stop reaching
        // it after that.
        disposable.disposeOnDestroy()
    }
}
