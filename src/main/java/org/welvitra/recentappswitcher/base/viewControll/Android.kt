/*
 * Singleton Environment that serves strings, colors, drawables, density conversions and
 * notifications through the application context. Most helpers use a context captured once, when
 * the object is first accessed, so the application context must exist by then. If it is missing,
 * the non-null assertions throw, while the notification helpers quietly do nothing.
 */
package org.welvitra.recentappswitcher.base.viewControll

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.res.ResourcesCompat
import com.example.component.Environment
import com.example.entensionFunction.lazyFast
import org.welvitra.recentappswitcher.MyApplication

object Android : Environment{
    private val cachedContext = MyApplication.getAppContext()

    private val deviceName by lazyFast { Build.MANUFACTURER + " - " + Build.MODEL + " - " + Build.DEVICE }

    val appContext
        get() = MyApplication.getAppContext()

    override fun getDeviceId(): String {
        TODO("not implemented")
    }

    fun getString(id: Int): String = cachedContext!!.getString(id)

    fun getString(id: Int, vararg formatArgs: Any): String = cachedContext!!.getString(id, *formatArgs)

    fun getStringArray(id: Int): Array<String> = cachedContext?.resources!!.getStringArray(id)

    fun getColor(id: Int): Int = ResourcesCompat.getColor(cachedContext!!.resources, id, null)

    /**
     * Resolves through the context that is passed in, not the cached one, and applies no theme.
     */
    fun getDrawableNoTheme(context: Context, id: Int): Drawable =
            context.resources.getDrawable(id, null)

    /**
     * The result is truncated toward zero: 3 dp at density 2.625 gives 7.875, which is returned as
     * 7 pixels.
     */
    fun dpToPixel(dp: Int): Int {
        val scale = cachedContext!!.resources.displayMetrics.density
        val pixel = (dp * scale).toInt()
        return pixel
    }

    fun scale(): Float {
        return cachedContext!!.resources.displayMetrics.density
    }

    fun notify(id: Int, notification: Notification) {
        cachedContext?.let {
            val notifyManager = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Int.hashCode() returns the value itself, so calling clearNotification with the same
            // id cancels this notification.
            notifyManager.notify(id.hashCode(), notification)
        }
    }

    fun clearNotification(id: Int) {
        cachedContext?.let {
            val notifyManager = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifyManager.cancel(id)
        }
    }
}
