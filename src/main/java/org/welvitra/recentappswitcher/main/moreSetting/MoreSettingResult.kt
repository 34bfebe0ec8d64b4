/*
 * Open base for more-settings results; the Result objects in this package extend Result directly.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.example.architecture.Result

open class MoreSettingResult : Result()
