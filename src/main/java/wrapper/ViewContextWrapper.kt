package wrapper

import android.content.Context
import android.content.ContextWrapper

/**
 * The context an activity's views are built with, wrapped around the one the system gives.
 */
class ViewContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context): Context = ViewContextWrapper(context)
    }
}
