/*
 * Coordinator for the more-settings screen. It exposes the shared preferences and hands the view
 * state and both composers to BaseCoordinator.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import android.content.SharedPreferences
import com.example.architecture.BaseCoordinator

class MoreSettingCoordinator(val sharedPreferences: SharedPreferences,
                             viewState: MoreSettingViewState,
                             eventComposer: MoreSettingEventComposer,
                             resultComposer: MoreSettingResultComposer):
        BaseCoordinator<MoreSettingViewState, MoreSettingEvent, MoreSettingEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        // Starts the stream inside init, so the coordinator is already running when Dagger hands
        // it out.
        coordinateDataStreamAndStartEventEmission()
    }
}
