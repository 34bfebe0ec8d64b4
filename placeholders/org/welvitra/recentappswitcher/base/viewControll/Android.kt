// PLACEHOLDER (owned by group C): base/viewControll/Android.kt; SettingsDialogs' slider dialogs call Android.getString(id).
package org.welvitra.recentappswitcher.base.viewControll

object Android {
    fun getString(id: Int): String = TODO("group C")
}
