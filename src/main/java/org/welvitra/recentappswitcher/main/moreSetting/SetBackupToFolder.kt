package org.welvitra.recentappswitcher.main.moreSetting

/**
 * Carries the folder chosen for backups.
 */
data class SetBackupToFolder(val directory: String) : MoreSettingEvent()
