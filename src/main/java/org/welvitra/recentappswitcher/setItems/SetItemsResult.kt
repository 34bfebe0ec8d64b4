/*
 * Base type for the results of the set-items screen.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.Result

open class SetItemsResult: Result()
