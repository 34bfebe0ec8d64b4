/*
 * Lets the same request code start activities from either an Activity or a Fragment through one
 * type. from() picks the wrapper, and each wrapper forwards startActivityForResult to its owner,
 * so the result comes back to that Activity or Fragment.
 */
package org.welvitra.recentappswitcher.android

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

sealed class AbstractContext {

    abstract val activity: Activity

    abstract fun startActivityForResult(intent: Intent, requestCode: Int)

    companion object {
        fun from(activity: Activity): AbstractContext = ActivityContext(activity)
        fun from(fragment: Fragment): AbstractContext = FragmentContext(fragment)
    }

    class ActivityContext(val from: Activity): AbstractContext() {
        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            from.startActivityForResult(intent, requestCode)
        }

        override val activity: Activity = from
    }

    class FragmentContext(val fragment: Fragment): AbstractContext() {
        /**
         * The !! throws when the fragment is not attached to an activity.
         */
        override val activity: Activity
            get() = fragment.activity!!

        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            fragment.startActivityForResult(intent, requestCode)
        }

    }
}
