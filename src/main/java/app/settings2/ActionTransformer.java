package app.settings2;

import android.content.SharedPreferences;

import app.common.Effect;
import app.common.PermissionHelper;
import app.state.EventTransformer;

import java.util.ArrayList;

/**
 * Turns settings events into the objects they trigger. There is one branch per event class, and
 * every branch is built from the same events argument. The event and action names often do not
 * match, so go by the class only. For example, DefaultSizeClock leads to GoToAppInfo, and
 * ResetSizeClock leads to ActivateMoveButton.
 */
public final class ActionTransformer
        extends EventTransformer
{

    /**
     * This one instance is passed to every branch that builds a preference action. The transformer
     * never reads or writes it itself.
     */
    private final SharedPreferences preferences;

    /**
     * Only the HideAction branch uses this, to build BackupStorage. Nothing else here touches it.
     */
    private final PermissionHelper permissionHelper;

    /**
     * Both arguments are stored as given, with no null check. A null only matters once a branch
     * that passes it on actually runs.
     */
    public ActionTransformer(final SharedPreferences preferences, final PermissionHelper permissionHelper)
    {
        this.preferences = preferences;
        this.permissionHelper = permissionHelper;
    }

    /**
     * Each branch makes a new object per event, so no action instance is shared between two
     * events. Branches that carry a value cast it to the class named in that same branch before
     * reading its getter. If you change the class in one place, change the cast with it, or the
     * cast throws ClassCastException. The value goes into the action unchanged, with no range or
     * null check here. Colors, sizes, delays, durations and folders all go through as given.
     */
    @Override
    public ArrayList transform(final g8.j_2 events)
    {
        // The branches sit in one array literal, and every event class appears in exactly one
        // branch. Adding an event means adding a branch here. An event class with no branch simply
        // produces nothing from this transformer. Three branches, NoOpEventE, NoOpEventD and
        // ClearAction, return an Effect wrapping a fixed shared instance rather than a preference
        // action. CancelAction builds SetTransition, and HideAction is the only branch built from
        // permissionHelper.
        return q9.l_2.c(new g8.j_2[]{
                events.C(CancelAction.class).x(it -> new SetTransition(preferences)),

                // every event of this type makes the mapping throw
                events.C(SettingCommand.class).x(it -> {
                    android.support.v4.media.session.b_2.a(it);
                    throw null;
                }),

                // every event of this type makes the mapping throw
                events.C(SettingsAction.class).x(it -> {
                    android.support.v4.media.session.b_2.a(it);
                    throw null;
                }),

                events.C(NoOpEventE.class).x(it -> new Effect(RefreshEvent.instance)),

                events.C(NoOpEventD.class).x(it -> new Effect(NoOpEffect.instance)),

                events.C(ClearAction.class).x(it -> new Effect(ObservePreferencesEvent.instance)),

                events.C(HideAction.class).x(it -> new BackupStorage(permissionHelper)),

                events.C(NoneAction.class).x(it -> new OpenFolderDelayToggle(preferences)),

                events.C(ToggleAction.class).x(it -> new ToggleHapticOnTrigger(preferences)),

                events.C(ResetAction.class).x(it -> new HapticOnIcon(preferences)),

                events.C(NoOpEventEb.class).x(it -> new ShowBatteryBar(preferences)),

                events.C(ResetBarPanel.class).x(it -> new ShowBatteryTemp(preferences)),

                events.C(ClearBackground.class).x(it -> new ChangeIconShape(preferences)),

                events.C(ClearBarPanel.class).x(it -> new ChangeAppIconCircle(preferences)),

                events.C(EmptyAction.class).x(it -> new UseAnimation(preferences)),

                events.C(NoArgCommandC.class).x(it -> new DisableInlandSpace(preferences)),

                events.C(EmptyActionOne.class).x(it -> new DisableEdge1Landscape(preferences)),

                events.C(EmptyActionThree.class).x(it -> new DisableEdge2Landscape(preferences)),

                events.C(EmptyActionFour.class).x(it -> new DisableEdge3Landscape(preferences)),

                events.C(ResetButton.class).x(it -> new ToggleShowNameInFolder(preferences)),

                events.C(ResetBackground.class).x(it -> new ToggleShowNameWifi(preferences)),

                events.C(ShowAction.class).x(it -> new HidenTimeCircleToggle(preferences)),

                events.C(ClearButton.class).x(it -> new ChangeColorButton(preferences)),

                events.C(EmptyMessage.class).x(it -> new TakeScreenShots(preferences)),

                events.C(NoArgCommandH.class).x(it -> new ActivateExpansionEdge(preferences)),

                events.C(NoArgCommandB.class).x(it -> new ActivateExEdge1(preferences)),

                events.C(NoArgCommandD.class).x(it -> new ActivateExEdge2(preferences)),

                events.C(NoArgCommandF.class).x(it -> new ActivateExEdge3(preferences)),

                events.C(RestoreDefaultsAction.class).x(it -> new ActivateTouchHold(preferences)),

                events.C(EmptyActionFive.class).x(it -> new ActivateEdgeSwipeToggle(preferences)),

                events.C(ResetSizeClock.class).x(it -> new ActivateMoveButton(preferences)),

                events.C(NoOpEventDa.class).x(it -> new AutoMoveToEdge(preferences)),

                events.C(EmptyActionTwo.class).x(it -> new SetIconMoveWhenOff(preferences)),

                events.C(ApplyAction.class).x(it -> new SetAutoMoveLeftRight(preferences)),

                events.C(NoOpEventEa.class).x(it -> new SetAutoTranparent(preferences)),

                events.C(NoArgCommandA.class).x(it -> new DisableIndicator(preferences)),

                events.C(NoArgCommandE.class).x(it -> new DisableInstructions(preferences)),

                events.C(NoArgCommandG.class).x(it -> new DisablePanelOutside(preferences)),

                events.C(NoOpQualityAction.class).x(it -> new DisableDatesToggle(preferences)),

                events.C(NoOpScreenshotAction.class).x(it -> new DisableClockToggle(preferences)),

                events.C(IdleAction.class).x(it -> new ToggleBorderEdge(preferences)),

                events.C(DefaultSizeClock.class).x(it -> new GoToAppInfo(preferences)),

                events.C(ResetFolder.class).x(it -> new ShowSecondsClockToggle(preferences)),

                events.C(SetSizeClock2.class)
                      .x(it -> new SetSizeClock(preferences, ((SetSizeClock2) it).getSize())),

                events.C(ClockBackgroundColor.class)
                      .x(it -> new SetBackgroundClock(preferences, ((ClockBackgroundColor) it).getColor())),

                events.C(EmptyActionSix.class).x(it -> new DisableFullscreen(preferences)),

                events.C(SetLongPressDelay.class)
                      .x(it -> new SetLongPress(preferences,
                                                ((SetLongPressDelay) it).getLongPressDelay())),

                events.C(SetOpacityDelay.class)
                      .x(it -> new SetOpacityTime(preferences, ((SetOpacityDelay) it).getOpacityDelay())),

                events.C(SetDisplayTime.class)
                      .x(it -> new SetDisplayTime2(preferences, ((SetDisplayTime) it).getDisplayTime())),

                events.C(SetScreenShotDelay.class)
                      .x(it -> new SetScreenShotTime(preferences,
                                                     ((SetScreenShotDelay) it).getScreenShotTime())),

                events.C(SetActionContacts2.class)
                      .x(it -> new SetActionContacts(preferences,
                                                     ((SetActionContacts2) it).getActionContacts())),

                events.C(SetActionLanguage2.class)
                      .x(it -> new SetActionLanguage(preferences,
                                                     ((SetActionLanguage2) it).getActionLanguage())),

                events.C(ScreenshotAction.class)
                      .x(it -> new SetScreenshotAction(preferences,
                                                       ((ScreenshotAction) it).getScreenshot())),

                events.C(SetActionRinger2.class)
                      .x(it -> new SetActionRinger(preferences,
                                                   ((SetActionRinger2) it).getActionRinger())),

                events.C(SetIconSize.class)
                      .x(it -> new SetIconSize2(preferences, ((SetIconSize) it).getIconSize())),

                events.C(SetOpacity.class)
                      .x(it -> new SetOpacityDialog(preferences, ((SetOpacity) it).getOpacity())),

                events.C(ScreenshotQualityEvent.class)
                      .x(it -> new ScreenshotQuality(preferences, ((ScreenshotQualityEvent) it).getQuality())),

                events.C(SetSizeVolume.class)
                      .x(it -> new SetSizeVolume2(preferences, ((SetSizeVolume) it).getVolume())),

                events.C(SetBackgroundColor2.class)
                      .x(it -> new SetBackgroundColor(preferences, ((SetBackgroundColor2) it).getColor())),

                events.C(SetColorBorderEdge.class)
                      .x(it -> new SetColorBorderEdge2(preferences, ((SetColorBorderEdge) it).getColor())),

                events.C(PanelBackgroundColor.class)
                      .x(it -> new SetPanelBackground(preferences, ((PanelBackgroundColor) it).getColor())),

                events.C(SetBarPanelColor.class)
                      .x(it -> new SetBackgroundBarPanels(preferences, ((SetBarPanelColor) it).getColor())),

                events.C(BackgroundNameItemColor.class)
                      .x(it -> new SetBackgroundNameItemAction(preferences,
                                                               ((BackgroundNameItemColor) it).getColor())),

                events.C(SearchBackgroundColor.class)
                      .x(it -> new SetBackgroundSearch(preferences, ((SearchBackgroundColor) it).getColor())),

                events.C(SetFolderColor.class)
                      .x(it -> new SetFolderBackground(preferences, ((SetFolderColor) it).getColor())),

                events.C(BackgroundGridNameColor.class)
                      .x(it -> new SetBackgroundGridNameAction(preferences,
                                                               ((BackgroundGridNameColor) it).getColorGridName())),

                events.C(SetButtonColor.class)
                      .x(it -> new SetBackgroundButton(preferences, ((SetButtonColor) it).getColor())),

                events.C(SetAnimationDuration.class)
                      .x(it -> new SetAnimationDuration2(preferences,
                                                         ((SetAnimationDuration) it).getDuration())),

                events.C(SetRemoveEdgeTime2.class)
                      .x(it -> new SetRemoveEdgeTime(preferences,
                                                     ((SetRemoveEdgeTime2) it).getTimeRemove())),

                events.C(SetSizeIndicateText.class)
                      .x(it -> new SetSizeIndicateText2(preferences,
                                                        ((SetSizeIndicateText) it).getIndicateText())),

                events.C(SetVibrationDuration.class)
                      .x(it -> new SetVibrationDuration2(preferences,
                                                         ((SetVibrationDuration) it).getVibrationDuration())),

                events.C(SetScreenShotFolderEvent.class)
                      .x(it -> new SetScreenShotFolderAction(preferences,
                                                             ((SetScreenShotFolderEvent) it).getFolder())),

                events.C(SetBackupFolderEvent.class)
                      .x(it -> new SetBackupToFolder(preferences, ((SetBackupFolderEvent) it).getFolder()))
        });
    }

}
