/*
 * Singleton Result for the OK button; it has no payload.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.Result

object OkButtonResult: Result()
