/*
 * Holds the flags the more-settings screen reads to decide what to show or run next, along with
 * the Google API client once a connection finishes. Each builder-style method sets its flag on
 * this same instance and returns it, so calls can be chained and the result handed on as the new
 * state. Export and import each move through a connecting step and then a done step, and both
 * write the one shared client field. reset() puts the listed flags back to false before the base
 * class clears its own state.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.example.architecture.ViewState
import com.google.android.gms.common.api.GoogleApiClient

class MoreSettingViewState(
        var resetService: Boolean = false,
        var updaterView: Boolean = false,
        var exporting: Boolean = false,
        var exportStorage: Boolean = false,
        var exportDrive: Boolean = false,
        var importing: Boolean = false,
        var exportDriveSuccess: Boolean = false,
        var exportStorageSuccess: Boolean = false,
        var rebootApp: Boolean = false,
        var connectingClientExport: Boolean = false,
        var connectingClientImport: Boolean = false,
        var googleApiClientState: GoogleApiClient? = null,
        var connecdoneExport : Boolean = false,
    var connecdoneImport : Boolean = false
) : ViewState() {

    /**
     * Sets the listed flags back to false and drops the stored client, then calls super.reset() as
     * the final step.
     */
    override fun reset() {
        resetService = false
        updaterView = false
        exporting = false
        exportStorage = false
        exportDrive = false
        importing = false
        exportDriveSuccess = false
        exportStorageSuccess = false
        rebootApp = false
        googleApiClientState = null
        connecdoneExport = false
        connectingClientImport = false
        connecdoneImport = false
        super.reset()
    }

    /**
     * Like every setter below, this changes this object in place instead of building a copy, so
     * any holder of an earlier reference sees the new flag too.
     */
    fun resetService(): MoreSettingViewState {
        resetService = true
        return this
    }

    fun updaterView(): MoreSettingViewState {
        updaterView = true
        return this
    }

    fun startExport(): MoreSettingViewState {
        exporting = true
        return this
    }

    fun exportStorage(): MoreSettingViewState {
        exportStorage = true
        return this
    }

    fun exportDriver(): MoreSettingViewState{
        exportDrive = true
        return this
    }

    fun exportToDriveSuccess(): MoreSettingViewState {
        exportDriveSuccess = true
        return this
    }

    fun exportToStorageSuccess(): MoreSettingViewState {
        exportStorageSuccess = true
        return this
    }

    fun startImport(): MoreSettingViewState {
        importing = true
        return this
    }

    fun reboot(): MoreSettingViewState {
        rebootApp = true
        return this
    }

    fun connectClientExport() : MoreSettingViewState {
        connectingClientExport = true
        return this
    }

    fun connectClientImport() : MoreSettingViewState {
        connectingClientImport = true
        return this
    }

    /**
     * Ends the export connection by clearing the connecting flag and setting the done flag; the
     * client goes into googleApiClientState, which the import path also writes, so whichever
     * connection finishes last is the one kept.
     */
    fun connectClientDoneExport(googleApiClient: GoogleApiClient): MoreSettingViewState {
        connectingClientExport = false
        connecdoneExport = true
        this.googleApiClientState = googleApiClient
        return this
    }

    fun connectClientDoneImport(googleApiClient: GoogleApiClient): MoreSettingViewState {
        connectingClientImport = false
        connecdoneImport = true
        this.googleApiClientState = googleApiClient
        return this
    }

}
