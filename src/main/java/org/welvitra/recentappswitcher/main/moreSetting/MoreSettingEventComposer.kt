/*
 * Turns the settings screen's single stream of user events into a list of action streams, one per
 * event type. Each entry picks out events of one class and maps every emission to a new
 * MoreSettingUseCase, or to a JustResult that wraps a ready-made result. The shared
 * SharedPreferences instance goes into nearly every use case, so they all read and write the same
 * store. The one PermissionHelper goes only to the storage backup entry. Nothing is held between
 * events, so the same event sent twice yields two separate use case objects.
 */
package org.welvitra.recentappswitcher.main.moreSetting

import android.content.SharedPreferences

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase
import com.example.component.JustResult
import com.example.component.PermissionHelper

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

/**
 * Holds only the two collaborators handed in at construction and keeps no state of its own, so one
 * instance can compose any number of event streams. Its one job is to override toActionObservable
 * from BaseEventComposer for MoreSettingEvent.
 */
class MoreSettingEventComposer(private val sharedPreferences: SharedPreferences,
                               private val permissionHelper: PermissionHelper
                               ) : BaseEventComposer<MoreSettingEvent>() {
    /**
     * Each entry is built the same way: ofType keeps events that are instances of the given class
     * and drops the rest, then map builds the action. A subclass of a listed event type also
     * passes that type's filter. An event type with no entry here produces no action at all. The
     * element type Observable<out UseCase> lets plain use cases and JustResult wrappers sit in one
     * list, which also shows that JustResult is itself a UseCase. So, to make a new event do
     * something, add an entry to this list.
     */
    override fun toActionObservable(events: Observable<MoreSettingEvent>): ArrayList<Observable<out UseCase>> {
        // The JustResult entries do no work and only forward a result. The two connect events pass
        // their googleApiClient into ConnectionExportSuccess or ConnectionImportSuccess.
        // ImportSuccess, BackupStorageSuccess and BackupDriveSuccess map to the fixed results
        // ImportFileSuccess, BackupSuccess and BackupFileDriveSuccess, which are used without
        // being constructed. Entries without a payload give the use case only sharedPreferences.
        // Entries with a payload copy one field from the event as well. For example, a
        // SetSizeClock event whose size is 5 becomes
        // MoreSettingUseCase.SetSizeClock(sharedPreferences, 5), and a SetBackupToFolder event
        // passes its directory to SetBackupTotFolder. Because the lambdas read the event fresh on
        // each emission, the value passed on is always the one that event carries.
        return arrayListOf(
                events.ofType<SetTransitionEvent>().map { MoreSettingUseCase.SetTransition(sharedPreferences) },
                events.ofType<ConnectClientExport>().map { JustResult(ConnectionExportSuccess(it.googleApiClient)) },
                events.ofType<ConnectClientImport>().map { JustResult(ConnectionImportSuccess(it.googleApiClient)) },
                events.ofType<ImportSuccess>().map { JustResult(ImportFileSuccess) },
                events.ofType<BackupStorageSuccess>().map { JustResult(BackupSuccess) },
                events.ofType<BackupDriveSuccess>().map { JustResult(BackupFileDriveSuccess) },
                events.ofType<BackupStorageStart>().map { MoreSettingUseCase.BackupStorage(permissionHelper) },
                events.ofType<OpenFolderDelay>().map { MoreSettingUseCase.OpenFolderDelay(sharedPreferences) },
                events.ofType<HapticOnTrigger>().map { MoreSettingUseCase.HapticOnTrigger(sharedPreferences) },
                events.ofType<HapticOnIcon>().map { MoreSettingUseCase.HapticOnIcon(sharedPreferences) },
                events.ofType<ChangeIconShape>().map { MoreSettingUseCase.ChangeIconShape(sharedPreferences) },
                events.ofType<UseAnimation>().map { MoreSettingUseCase.UseAnimation(sharedPreferences) },
                events.ofType<DisableInlandSpace>().map { MoreSettingUseCase.DisableInlandSpace(sharedPreferences) },
                events.ofType<ShowNameFolder>().map { MoreSettingUseCase.ShowNameFolder(sharedPreferences) },
                events.ofType<ShowNameWifi>().map { MoreSettingUseCase.ShowNameWifi(sharedPreferences) },
                events.ofType<TakeScreenShotDevice>().map { MoreSettingUseCase.TakeScreenShots(sharedPreferences) },
                events.ofType<SetActivateExpansionEdge>().map { MoreSettingUseCase.ActivateExpansionEdge(sharedPreferences) },
                events.ofType<SetActivateExEdge1>().map { MoreSettingUseCase.ActivateExEdge1(sharedPreferences) },
                events.ofType<SetActivateExEdge2>().map { MoreSettingUseCase.ActivateExEdge2(sharedPreferences) },
                events.ofType<SetActivateExEdge3>().map { MoreSettingUseCase.ActivateExEdge3(sharedPreferences) },
                events.ofType<SetActivateTouchHold>().map { MoreSettingUseCase.ActivateTouchHold(sharedPreferences) },
                events.ofType<SetActivateEdgeSwipe>().map { MoreSettingUseCase.ActivateEdgeSwipe(sharedPreferences) },
                events.ofType<SetActivateMoveButton>().map { MoreSettingUseCase.ActivateMoveButton(sharedPreferences) },
                events.ofType<SetAutoMoveToEdge>().map { MoreSettingUseCase.AutoMoveToEdge(sharedPreferences) },
                events.ofType<SetAutoTranparent>().map { MoreSettingUseCase.SetAutoTranparent(sharedPreferences) },
                events.ofType<DisableIndicator>().map { MoreSettingUseCase.DisableIndicator(sharedPreferences) },
                events.ofType<DisableInstruction>().map { MoreSettingUseCase.DisableInstructions(sharedPreferences) },
                events.ofType<DisablePanelOutside>().map { MoreSettingUseCase.DisablePanelOutSide(sharedPreferences) },
                events.ofType<DisableDate>().map { MoreSettingUseCase.DisableDates(sharedPreferences) },
                events.ofType<DisableClock>().map { MoreSettingUseCase.DisableClock(sharedPreferences) },
                events.ofType<CreateBorderEdge>().map { MoreSettingUseCase.CreateBorderEdge(sharedPreferences) },
                events.ofType<GotoAppInfo>().map { MoreSettingUseCase.GoToAppInfo(sharedPreferences) },
                events.ofType<ShowSecondsClock>().map { MoreSettingUseCase.ShowSecondsClock(sharedPreferences) },
                events.ofType<SetSizeClock>().map { MoreSettingUseCase.SetSizeClock(sharedPreferences, it.size) },
                events.ofType<SetBackgroundClock>().map { MoreSettingUseCase.SetBacgroundClock(sharedPreferences, it.color) },
                events.ofType<DisableFullScreen>().map { MoreSettingUseCase.DisableFullscreen(sharedPreferences) },
                events.ofType<SetLongPressDelay>().map { MoreSettingUseCase.SetLongPress(sharedPreferences, it.longDelay) },
                events.ofType<SetOpacityDelay>().map { MoreSettingUseCase.SetOpacityTime(sharedPreferences, it.opacityTime) },
                events.ofType<SetScreenShotDelay>().map { MoreSettingUseCase.SetScreenShotTime(sharedPreferences, it.screenShotTime) },
                events.ofType<SetActionContacts>().map { MoreSettingUseCase.SetActionContacts(sharedPreferences, it.actionContacts) },
                events.ofType<ScreenshotAction>().map { MoreSettingUseCase.SetScreenshotAction(sharedPreferences, it.screeenShot) },
                events.ofType<SetActionRinger>().map { MoreSettingUseCase.SetActionRinger(sharedPreferences, it.actionRinger) },
                events.ofType<SetIconsize>().map { MoreSettingUseCase.SetIconsize(sharedPreferences, it.iconsize) },
                events.ofType<SetOpacity>().map { MoreSettingUseCase.SetOpacityDialog(sharedPreferences, it.opacity) },
                events.ofType<ScreenshotQuality>().map { MoreSettingUseCase.SetScreenshotQuality(sharedPreferences, it.quality) },
                events.ofType<SetBacgroundColor>().map { MoreSettingUseCase.SetBacgroundColor(sharedPreferences, it.color) },
                events.ofType<SetColorBorderEdge>().map { MoreSettingUseCase.SetColorBorderEdge(sharedPreferences, it.color) },
                events.ofType<SetBacgroundPanel>().map { MoreSettingUseCase.SetBacgroundPanel(sharedPreferences, it.color) },
                events.ofType<SetBacgroundBarPanel>().map { MoreSettingUseCase.SetBacgroundBarPanels(sharedPreferences, it.color) },
                events.ofType<SetBacgroundNameItem>().map { MoreSettingUseCase.SetBacgroundNameItem(sharedPreferences, it.color) },
                events.ofType<SetBacgroundSearch>().map { MoreSettingUseCase.SetBacgroundSearch(sharedPreferences, it.color) },
                events.ofType<SetBacgroundFolder>().map { MoreSettingUseCase.SetBacgroundFolder(sharedPreferences, it.coloeFolder) },
                events.ofType<SetAnimationDuration>().map { MoreSettingUseCase.SetAnimationDuration(sharedPreferences, it.duration) },
                events.ofType<SetSizeIndicateText>().map { MoreSettingUseCase.SetSizeIndicateText(sharedPreferences, it.indicateText) },
                events.ofType<SetVibrationDuration>().map { MoreSettingUseCase.SetVibrationDuration(sharedPreferences, it.vibration) },
                events.ofType<SetScreenShotFolder>().map { MoreSettingUseCase.SetScreenShotFolder(sharedPreferences, it.directory) },
                events.ofType<SetBackupToFolder>().map { MoreSettingUseCase.SetBackupTotFolder(sharedPreferences, it.directory) }
                )
    }

}
