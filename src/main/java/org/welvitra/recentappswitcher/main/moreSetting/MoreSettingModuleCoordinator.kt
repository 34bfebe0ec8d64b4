/*
 * Builds the more-settings screen's view state, permission helper and coordinator for Dagger. One
 * view state and one helper are scoped per component and shared into the coordinator and its
 * composers.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import android.content.Context
import android.content.SharedPreferences
import com.example.component.PermissionHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.welvitra.recentappswitcher.android.AppEventBus
import org.welvitra.recentappswitcher.android.PermissionHelperImpl
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope

@Module
class MoreSettingModuleCoordinator(var view: MoreSettingViewController) {

    @ActivityScope
    @Provides
    fun viewState(): MoreSettingViewState {
        return MoreSettingViewState()
    }

    @ActivityScope
    @Provides
    fun permissionHelper(context: Context): PermissionHelper {
        // Context is bound by AppModule; the helper is given the app-wide event bus as a relay.
        return PermissionHelperImpl(context, AppEventBus.asRelay())
    }

    @ActivityScope
    @Provides
    fun coordinator(@Named("org.welvitra.recentappswitcher.shared") sharedPreferences: SharedPreferences,
                    viewState: MoreSettingViewState, permissionHelper: PermissionHelper): MoreSettingCoordinator {
        return MoreSettingCoordinator(sharedPreferences, viewState,
                MoreSettingEventComposer(sharedPreferences, permissionHelper),
                MoreSettingResultComposer(viewState))
    }

}
