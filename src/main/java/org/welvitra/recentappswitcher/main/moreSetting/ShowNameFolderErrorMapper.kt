/*
 * Maps each failure to a SetLongPress error that carries the original throwable as it is.
 */
package org.welvitra.recentappswitcher.main.moreSetting

internal object ShowNameFolderErrorMapper: (Throwable) -> MoreSettingUseCase.SetLongPress.Error {
    override fun invoke(p1: Throwable): MoreSettingUseCase.SetLongPress.Error {
        return MoreSettingUseCase.SetLongPress.Error(p1)
    }
}
