/*
 * Wraps each throwable it receives, as given, in the SetSizeIndicateText error type for callers
 * that expect that use case's error.
 */
package org.welvitra.recentappswitcher.main.moreSetting

internal object SizeIndicateTextErrorMapper: (Throwable) -> MoreSettingUseCase.SetSizeIndicateText.Error {
    override fun invoke(p1: Throwable): MoreSettingUseCase.SetSizeIndicateText.Error {
        return MoreSettingUseCase.SetSizeIndicateText.Error(p1)
    }
}
