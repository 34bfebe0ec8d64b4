/*
 * Turns each result coming out of the more-settings use cases into the next MoreSettingViewState
 * by calling transition methods on the current state. Most success results chain resetService()
 * and then updaterView(), while a smaller set calls only updaterView(). Backup, import and Drive
 * results each map to their own transition instead. Results with no branch here are handed to
 * BaseResultComposer, so the base class decides what happens to them. The state methods return the
 * new state, and updateState passes that value back as its own result.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

/**
 * The viewState given at construction is passed straight to BaseResultComposer; this class keeps
 * no state of its own and only supplies the mapping in updateState.
 */
class MoreSettingResultComposer(viewState: MoreSettingViewState) : BaseResultComposer<MoreSettingViewState>(viewState) {

    /**
     * Gets the new state by matching the runtime type of result and calling transitions on state,
     * not on any stored copy. Each branch returns a state object, and that object becomes the
     * method's result. For example, a ShowSecondsClock.Success result yields
     * state.resetService().updaterView(): resetService runs first, and updaterView is called on
     * the state it returns.
     */
    override fun updateState(result: Result, state: MoreSettingViewState): MoreSettingViewState {
        // Only these results skip resetService and use updaterView alone: GoToAppInfo,
        // TakeScreenShots, ActivateTouchHold, ActivateMoveButton, ActivateEdgeSwipe,
        // AutoMoveToEdge, SetScreenshotQuality, SetActionContacts, SetActionRinger,
        // SetScreenshotAction and SetBackupTotFolder. BackupStorage.Success goes to
        // exportStorage(), and BackupSuccess goes to exportToStorageSuccess(). ImportFileSuccess
        // goes to reboot(), and BackupFileDriveSuccess goes to exportToDriveSuccess(). The two
        // connection results pass their googleApiClient into connectClientDoneExport or
        // connectClientDoneImport. Any new use-case result needs its own branch here; otherwise it
        // reaches the else branch and the base class handles it.
        return when(result) {
            is MoreSettingUseCase.DisableFullscreen.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableClock.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.CreateBorderEdge.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetColorBorderEdge.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.GoToAppInfo.Success -> state.updaterView()
            is MoreSettingUseCase.ShowSecondsClock.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableInstructions.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisablePanelOutSide.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableDates.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ShowNameFolder.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ShowNameWifi.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.TakeScreenShots.Success -> state.updaterView()
            is MoreSettingUseCase.ActivateTouchHold.Success -> state.updaterView()
            is MoreSettingUseCase.ActivateMoveButton.Success -> state.updaterView()
            is MoreSettingUseCase.ActivateEdgeSwipe.Success -> state.updaterView()
            is MoreSettingUseCase.SetAutoTranparent.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ActivateExpansionEdge.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.AutoMoveToEdge.Success -> state.updaterView()
            is MoreSettingUseCase.ActivateExEdge1.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ActivateExEdge2.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ActivateExEdge3.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetSizeClock.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetOpacityDialog.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetScreenshotQuality.Success -> state.updaterView()
            is MoreSettingUseCase.SetBacgroundClock.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableIndicator.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableInlandSpace.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetLongPress.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetOpacityTime.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetScreenShotTime.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetActionContacts.Success -> state.updaterView()
            is MoreSettingUseCase.SetActionRinger.Success -> state.updaterView()
            is MoreSettingUseCase.SetScreenshotAction.Success -> state.updaterView()
            is MoreSettingUseCase.SetIconsize.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBacgroundColor.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBacgroundPanel.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBacgroundBarPanels.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBacgroundNameItem.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBacgroundSearch.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBacgroundFolder.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetAnimationDuration.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetSizeIndicateText.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetVibrationDuration.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.UseAnimation.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ChangeIconShape.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.HapticOnTrigger.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.HapticOnIcon.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.OpenFolderDelay.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetScreenShotFolder.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackupTotFolder.Success -> state.updaterView()
            is MoreSettingUseCase.BackupStorage.Success -> state.exportStorage()
            is MoreSettingUseCase.SetTransition.Success -> state.resetService().updaterView()
            is BackupSuccess -> state.exportToStorageSuccess()
            is ImportFileSuccess -> state.reboot()
            is BackupFileDriveSuccess -> state.exportToDriveSuccess()
            is ConnectionExportSuccess -> state.connectClientDoneExport(result.googleApiClient)
            is ConnectionImportSuccess -> state.connectClientDoneImport(result.googleApiClient)
            else -> super.updateState(result, state)
        }
    }

}
