/*
 * Wraps each throwable it receives, as given, in the SetScreenshotAction error type for callers
 * that expect that use case's error.
 */
package org.welvitra.recentappswitcher.main.moreSetting

internal object ScreenshotActionErrorMapper: (Throwable) -> MoreSettingUseCase.SetScreenshotAction.Error {
    override fun invoke(p1: Throwable): MoreSettingUseCase.SetScreenshotAction.Error {
        return MoreSettingUseCase.SetScreenshotAction.Error(p1)
    }
}
