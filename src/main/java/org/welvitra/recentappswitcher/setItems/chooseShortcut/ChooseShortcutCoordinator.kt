/*
 * Coordinates the shortcut chooser by starting the base event-to-result pipeline. It then feeds
 * every RealmResultBus post from EventBusMain back in as a RealmResultChange result, and disposes
 * that subscription on destroy.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcut

import com.example.architecture.Result

import io.reactivex.disposables.Disposable

import org.welvitra.recentappswitcher.android.EventBusMain
import org.welvitra.recentappswitcher.android.RealmResultBus
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemCoordinator
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemResultComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.base.baseChooseItem.RealmResultChange

class ChooseShortcutCoordinator(viewState: BaseChooseItemViewState, eventComposer: BaseChooseItemEventComposer, resultComposer: BaseChooseItemResultComposer) :
        BaseChooseItemCoordinator(viewState, eventComposer, resultComposer) {
    init {
        // Runs before the subscription below, so the pipeline is in place before any bus post is
        // fired into it.
        coordinateDataStreamAndStartEventEmission()

        EventBusMain
                .onEventOf(RealmResultBus::class.java)
                .subscribe {
                    fireResult(RealmResultChange(it.result))
                }.disposeOnDestroy()

    }
}
