/*
 * Result carrying a GoogleApiClient; it extends Result directly, not MoreSettingResult.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.example.architecture.Result
import com.google.android.gms.common.api.GoogleApiClient

data class ConnectionExportSuccess(val googleApiClient: GoogleApiClient): Result()
