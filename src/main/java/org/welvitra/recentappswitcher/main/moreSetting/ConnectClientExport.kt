/*
 * Event carrying a GoogleApiClient; data-class equality delegates to the client.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.google.android.gms.common.api.GoogleApiClient

data class ConnectClientExport(val googleApiClient: GoogleApiClient): MoreSettingEvent()
