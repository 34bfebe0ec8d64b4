/*
 * Base ViewsProvider that hands subclasses a parent ViewGroup and the owning BaseActivity.
 */
package org.welvitra.recentappswitcher.base.viewControll

import android.view.ViewGroup
import com.example.architecture.ViewsProvider

open class BaseViewsProvider(val parentView: ViewGroup, val activity: BaseActivity<*, *, *, *, *>) : ViewsProvider
