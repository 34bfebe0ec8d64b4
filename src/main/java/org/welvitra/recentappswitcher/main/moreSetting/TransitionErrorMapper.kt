/*
 * Maps any throwable to a SetTransition error by passing it to that error's constructor as it is.
 */
package org.welvitra.recentappswitcher.main.moreSetting

internal object TransitionErrorMapper: (Throwable) -> MoreSettingUseCase.SetTransition.Error {
    override fun invoke(p1: Throwable): MoreSettingUseCase.SetTransition.Error {
        return MoreSettingUseCase.SetTransition.Error(p1)
    }
}
