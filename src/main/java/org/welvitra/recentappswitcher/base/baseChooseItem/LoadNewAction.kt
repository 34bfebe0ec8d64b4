/*
 * A singleton Result with no payload, so every reference is the same.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.Result

object LoadNewAction : Result()
