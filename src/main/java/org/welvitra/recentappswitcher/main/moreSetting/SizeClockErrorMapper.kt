/*
 * Converts any throwable into a SetSizeClock error that carries the original throwable as it is.
 */
package org.welvitra.recentappswitcher.main.moreSetting

internal object SizeClockErrorMapper: (Throwable) -> MoreSettingUseCase.SetSizeClock.Error {
    override fun invoke(p1: Throwable): MoreSettingUseCase.SetSizeClock.Error {
        return MoreSettingUseCase.SetSizeClock.Error(p1)
    }
}
