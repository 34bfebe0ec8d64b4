/*
 * Holds the resources, resource id and optional (nullable) label describing one icon.
 */
package org.welvitra.recentappswitcher.setItemIcon

import android.content.res.Resources

class BitmapInfo(val res: Resources, val resId: Int, val label: String?)
