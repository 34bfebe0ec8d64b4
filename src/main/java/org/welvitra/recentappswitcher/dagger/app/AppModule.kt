package org.welvitra.recentappswitcher.dagger.app

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Module
import dagger.Provides
import org.welvitra.recentappswitcher.IconPackManager
import org.welvitra.recentappswitcher.android.AppEvent
import org.welvitra.recentappswitcher.android.AppEventBus

/**
 * What every screen's component gets from the app: the context, the app's preferences, the
 * default preferences (where older versions kept theirs), the chosen icon pack and the event bus.
 */
@Module
class AppModule(private val context: Context) {
    @Provides
    fun context(): Context = context

    @Provides
    fun sharedPreference(): SharedPreferences =
            context.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE)

    @Provides
    fun defaultShared(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** The icon pack chosen in the older preferences wins; null when none is chosen or installed. */
    @Provides
    fun iconPack(shared: SharedPreferences, oldShared: SharedPreferences): IconPackManager.IconPack? {
        var packageName = oldShared.getString("icon_pack_packa", "none")
        if (packageName == "none") packageName = shared.getString("icon_pack_packa", "none")
        if (packageName == "none") return null
        val manager = IconPackManager()
        manager.setContext(context)
        return manager.getInstance(packageName)
    }

    @Provides
    fun appEvent(): PublishRelay<AppEvent> = AppEventBus.asRelay()
}
