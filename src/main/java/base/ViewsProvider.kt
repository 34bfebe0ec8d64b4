package base

import android.view.ViewGroup

/**
 * Gives the views their parent container and the activity that owns them.
 */
open class ViewsProvider(val parentView: ViewGroup, val activity: BaseActivity)
