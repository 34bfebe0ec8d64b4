/*
 * Reduces each ViewResult into the next ViewState. applyResult, the ResultComposer entry point,
 * casts the state to ViewState and delegates to reduce, which tests the result type in a fixed
 * order and returns from the first matching branch. Most of the named result types fall through to
 * the final clearOverlays().copy(). A dozen return state.copy() alone, a few call dedicated state
 * methods, and any unmatched result reaches the superclass applyResult.
 */
package app.settings2;

import app.state.Navigator;
import app.state.ViewResult;
import app.state.ResultComposer;

public final class ViewStateReducer extends ResultComposer {

    public ViewStateReducer(ViewState viewState) {
        // ViewState is handed to ResultComposer as a Navigator, so this cast requires ViewState to
        // be a Navigator.
        super((Navigator)viewState);
    }


    @Override
    public Navigator applyResult(ViewResult result, Navigator viewState) {
        // A Navigator that is not a ViewState throws ClassCastException at this cast.
        return (Navigator)this.reduce(result, (ViewState)viewState);
    }

    /**
     * Test order decides the outcome when a result is an instance of several listed types, because
     * the first match returns.
     */
    public ViewState reduce(ViewResult result, ViewState state) {
        // These four types skip every later test and end at clearOverlays().copy(). Each negated
        // group below works the same way, so adding a type to a negated list sends it to that
        // final return.
        if(!(result instanceof DisableFullscreen.Done) && !(result instanceof DisableClockToggle.DisableClockResult) && !(result instanceof ToggleBorderEdge.Done) && !(result instanceof SetColorBorderEdge2.Done)) {
            // GoToAppInfoDone returns a plain copy and leaves overlays as they are.
            if(result instanceof GoToAppInfo.GoToAppInfoDone) {
                return state.copy();
            }

            // Eight types that drop straight to clearOverlays().copy(), including the Done results
            // of ToggleShowNameInFolder and ToggleShowNameWifi.
            if(!(result instanceof ShowSecondsClockToggle.ShowSecondsClockResult) && !(result instanceof DisableInstructions.Success) && !(result instanceof DisablePanelOutside.DisablePanelOutsideResult) && !(result instanceof DisableDatesToggle.DisableDatesResult) && !(result instanceof ToggleShowNameInFolder.Done) && !(result instanceof ToggleShowNameWifi.Done) && !(result instanceof HidenTimeCircleToggle.HidenTimeCircleResult) && !(result instanceof ChangeColorButton.ChangeColorButtonResult)) {
                // Screenshot and touch-hold results only copy the state.
                if(result instanceof TakeScreenShots.Done || result instanceof ActivateTouchHold.Completed) {
                    return state.copy();
                }
                // The only branch that calls enableMoveButton, and it calls it on the copy rather
                // than on state.
                if(result instanceof ActivateMoveButton.Done) {
                    return state.copy().enableMoveButton();
                }
                if(result instanceof ActivateEdgeSwipeToggle.ActivateEdgeSwipeResult) {
                    return state.copy();
                }
                // SetAutoTranparent.Completed and ActivateExpansionEdge.Done fall through to the
                // final overlay-clearing return.
                if(!(result instanceof SetAutoTranparent.Completed) && !(result instanceof ActivateExpansionEdge.Done)) {
                    if(result instanceof AutoMoveToEdge.Completed) {
                        return state.copy();
                    }
                    // SetIconMoveWhenOff.Completed on its own falls through to the final return.
                    if(!(result instanceof SetIconMoveWhenOff.Completed)) {
                        if(result instanceof SetAutoMoveLeftRight.Completed) {
                            return state.copy();
                        }
                        // Five edge, clock-size and dialog-opacity results go to
                        // clearOverlays().copy().
                        if(!(result instanceof ActivateExEdge1.Done) && !(result instanceof ActivateExEdge2.Done) && !(result instanceof ActivateExEdge3.ActivateExEdge3Success) && !(result instanceof SetSizeClock.SetSizeClockSuccess) && !(result instanceof SetOpacityDialog.SetOpacityDialogDone)) {
                            if(result instanceof SetScreenshotQuality.SetScreenshotQualitySuccess || result instanceof SetSizeVolume2.Completed) {
                                return state.copy();
                            }
                            // Ten landscape, indicator, long-press and timing results also fall
                            // through to the final return.
                            if(!(result instanceof SetBackgroundClock.SetBackgroundClockDone) && !(result instanceof DisableIndicator.Done) && !(result instanceof DisableInlandSpace.Completed) && !(result instanceof DisableEdge1Landscape.Done) && !(result instanceof DisableEdge2Landscape.DisableEdge2LandscapeSuccess) && !(result instanceof DisableEdge3Landscape.DisableEdge3LandscapeSuccess) && !(result instanceof SetLongPress.SetLongPressSuccess) && !(result instanceof SetOpacityTime.SetOpacityTimeDone) && !(result instanceof SetDisplayTime2.Completed) && !(result instanceof SetScreenShotTime.Done)) {
                                if(result instanceof SetActionContacts.Done) {
                                    return state.copy();
                                }
                                // A language result clears panels and then copies; unlike the
                                // fall-through groups, clearOverlays is not called.
                                if(result instanceof SetActionLanguage.SetActionLanguageSuccess) {
                                    return state.clearPanels().copy();
                                }
                                if(result instanceof SetActionRinger.SetActionRingerSuccess || result instanceof SetScreenshotAction.Done) {
                                    return state.copy();
                                }
                                // The largest fall-through group: 22 types, among them the Done
                                // results of SetFolderBackground, SetRemoveEdgeTime and
                                // ToggleHapticOnTrigger, all of which get clearOverlays().copy().
                                if(!(result instanceof SetIconSize2.Success) && !(result instanceof SetBackgroundColor.SetBackgroundColorDone) && !(result instanceof SetPanelBackground.Done) && !(result instanceof SetBackgroundBarPanels.Success) && !(result instanceof SetBackgroundNameItemAction.SetBackgroundNameItemResult) && !(result instanceof SetBackgroundSearch.SetBackgroundSearchSuccess) && !(result instanceof SetFolderBackground.Done) && !(result instanceof SetBackgroundGridNameAction.SetBackgroundGridNameResult) && !(result instanceof SetBackgroundButton.SetBackgroundButtonSuccess) && !(result instanceof SetAnimationDuration2.Done) && !(result instanceof SetRemoveEdgeTime.Done) && !(result instanceof SetSizeIndicateText2.Done) && !(result instanceof SetVibrationDuration2.Success) && !(result instanceof UseAnimation.Done) && !(result instanceof ChangeIconShape.ChangeIconShapeDone) && !(result instanceof ChangeAppIconCircle.ChangeAppIconCircleResult) && !(result instanceof ToggleHapticOnTrigger.Done) && !(result instanceof HapticOnIcon.HapticOnIconDone) && !(result instanceof ShowBatteryBar.ShowBatteryBarResult) && !(result instanceof ShowBatteryTemp.ShowBatteryTempDone) && !(result instanceof OpenFolderDelayToggle.OpenFolderDelayResult) && !(result instanceof SetScreenShotFolderAction.SetScreenShotFolderResult)) {
                                    if(result instanceof SetBackupToFolder.SetBackupToFolderSuccess) {
                                        return state.copy();
                                    }
                                    // BackupStorage.Success returns backupCompleted() directly,
                                    // with no copy call.
                                    if(result instanceof BackupStorage.Success) {
                                        return state.backupCompleted();
                                    }
                                    // SetTransition.Completed is the last type routed to the final
                                    // return; every other result reaches the chain below.
                                    if(!(result instanceof SetTransition.Completed)) {
                                        // Tested in order: NoOpEffect, RefreshEvent,
                                        // ObservePreferencesEvent, SettingsActionSource2 (its
                                        // createAction output goes to withAction) and
                                        // BaseSettingAction (its build output goes to
                                        // withBuildAction). Anything else goes to
                                        // ResultComposer.applyResult, whose result is cast to
                                        // ViewState.
                                        return result instanceof NoOpEffect?state.ignoreEffect():(result instanceof RefreshEvent?state.refresh():(result instanceof ObservePreferencesEvent?state.observePreferences():(result instanceof SettingsActionSource2?state.withAction(((SettingsActionSource2)result).createAction()):(result instanceof BaseSettingAction?state.withBuildAction(((BaseSettingAction)result).build()):(ViewState)super.applyResult(result, (Navigator)state)))));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every negated group above: overlays are cleared on state first, then a
        // copy of that result is returned.
        return state.clearOverlays().copy();
    }
}
