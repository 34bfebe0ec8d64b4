/*
 * Wraps each throwable it receives, as given, in the SetVibrationDuration error type for callers
 * that expect that use case's error.
 */
package org.welvitra.recentappswitcher.main.moreSetting

internal object VibrationDurationErrorMapper: (Throwable) -> MoreSettingUseCase.SetVibrationDuration.Error {
    override fun invoke(p1: Throwable): MoreSettingUseCase.SetVibrationDuration.Error {
        return MoreSettingUseCase.SetVibrationDuration.Error(p1)
    }
}
