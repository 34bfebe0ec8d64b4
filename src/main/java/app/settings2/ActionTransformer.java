/*
 * Turns one stream of settings events into a list of result streams, one entry per event class.
 * Each entry filters the incoming Observable with ofType and maps every match to a new object
 * built around the stored SharedPreferences or PermissionSource. Events that carry data, such as a
 * size, color, delay, duration or folder, have that value read through a getter and passed to the
 * result's constructor next to the preferences; the other entries ignore the event's contents. A
 * few event classes map to an Effect wrapping a shared singleton instead of a preferences-backed
 * object. The constructor only captures the two dependencies, and the mapping lambdas run only as
 * events reach a subscribed stream.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.common.Effect;
import source.PermissionSource;
import app.state.EventTransformer;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds no mutable state: both fields are final and set once, so one instance can serve repeated
 * calls to transform and every stream those calls return.
 */
public final class ActionTransformer
        extends EventTransformer
{

    /**
     * The same reference is handed to every mapped result except BackupStorage and the Effect
     * wrappers, so all those objects, across every call to transform, share one preferences
     * instance.
     */
    private final SharedPreferences preferences;

    /**
     * Used by exactly one mapping: HideAction events become a BackupStorage built from this
     * source, and no other entry touches it.
     */
    private final PermissionSource permissionHelper;

    /**
     * Neither argument is checked for null. Whatever is passed is stored as is and later reaches
     * the objects created in transform unchanged, so nothing is rejected at construction time.
     */
    public ActionTransformer(final SharedPreferences preferences, final PermissionSource permissionHelper)
    {
        // Kept as a field rather than read per event, so each mapped object receives this exact
        // reference instead of a fresh lookup.
        this.preferences = preferences;
        this.permissionHelper = permissionHelper;
    }

    /**
     * Builds a new list on each call. Every element is derived from the same events source, and an
     * element emits only for events that are instances of its class, because ofType drops
     * everything else. An event is therefore picked up by each entry whose class it is an instance
     * of, and one that matches none produces no item anywhere. For example, a SetIconSize event
     * passes only the SetIconSize filter, whose lambda reads getIconSize() and emits one new
     * SetIconSize2 holding the preferences and that size.
     */
    @Override
    public ArrayList transform(final Observable events)
    {
        // arrayListOf keeps the array order, so list positions follow the order written below.
        // Because events is a raw Observable, each ofType result is raw too, which is why the
        // data-carrying lambdas receive an Object and cast it back to the filtered class. That
        // cast cannot fail, since ofType forwards only instances of the class it was given. In the
        // mapping entries, each matching event yields a newly constructed object rather than a
        // reused one. The Effect entries also create a new Effect per event, but each one wraps
        // the same static instance, such as RefreshEvent.instance, NoOpEffect.instance or
        // ObservePreferencesEvent.instance.
        return CollectionsKt.arrayListOf(new Observable[]{
                events.ofType(CancelAction.class).map(it -> new SetTransition(preferences)),

                // every event of this type makes the mapping throw
                events.ofType(SettingCommand.class).map(it -> {
                    Intrinsics.checkNotNull(it);
                    throw null;
                }),

                // every event of this type makes the mapping throw
                events.ofType(SettingsAction.class).map(it -> {
                    Intrinsics.checkNotNull(it);
                    throw null;
                }),

                events.ofType(NoOpEventE.class).map(it -> new Effect(RefreshEvent.instance)),

                events.ofType(NoOpEventD.class).map(it -> new Effect(NoOpEffect.instance)),

                events.ofType(ClearAction.class).map(it -> new Effect(ObservePreferencesEvent.instance)),

                events.ofType(HideAction.class).map(it -> new BackupStorage(permissionHelper)),

                events.ofType(NoneAction.class).map(it -> new OpenFolderDelayToggle(preferences)),

                events.ofType(ToggleAction.class).map(it -> new ToggleHapticOnTrigger(preferences)),

                events.ofType(ResetAction.class).map(it -> new HapticOnIcon(preferences)),

                events.ofType(ShowBatteryBarEvent.class).map(it -> new ShowBatteryBar(preferences)),

                events.ofType(ResetBarPanel.class).map(it -> new ShowBatteryTemp(preferences)),

                events.ofType(ClearBackground.class).map(it -> new ChangeIconShape(preferences)),

                events.ofType(ClearBarPanel.class).map(it -> new ChangeAppIconCircle(preferences)),

                events.ofType(EmptyAction.class).map(it -> new UseAnimation(preferences)),

                events.ofType(NoArgCommandC.class).map(it -> new DisableInlandSpace(preferences)),

                events.ofType(EmptyActionOne.class).map(it -> new DisableEdge1Landscape(preferences)),

                events.ofType(EmptyActionThree.class).map(it -> new DisableEdge2Landscape(preferences)),

                events.ofType(EmptyActionFour.class).map(it -> new DisableEdge3Landscape(preferences)),

                events.ofType(ResetButton.class).map(it -> new ToggleShowNameInFolder(preferences)),

                events.ofType(ResetBackground.class).map(it -> new ToggleShowNameWifi(preferences)),

                events.ofType(ShowAction.class).map(it -> new HidenTimeCircleToggle(preferences)),

                events.ofType(ClearButton.class).map(it -> new ChangeColorButton(preferences)),

                events.ofType(EmptyMessage.class).map(it -> new TakeScreenShots(preferences)),

                events.ofType(NoArgCommandH.class).map(it -> new ActivateExpansionEdge(preferences)),

                events.ofType(NoArgCommandB.class).map(it -> new ActivateExEdge1(preferences)),

                events.ofType(NoArgCommandD.class).map(it -> new ActivateExEdge2(preferences)),

                events.ofType(NoArgCommandF.class).map(it -> new ActivateExEdge3(preferences)),

                events.ofType(RestoreDefaultsAction.class).map(it -> new ActivateTouchHold(preferences)),

                events.ofType(EmptyActionFive.class).map(it -> new ActivateEdgeSwipeToggle(preferences)),

                events.ofType(ResetSizeClock.class).map(it -> new ActivateMoveButton(preferences)),

                events.ofType(AutoMoveToEdgeEvent.class).map(it -> new AutoMoveToEdge(preferences)),

                events.ofType(EmptyActionTwo.class).map(it -> new SetIconMoveWhenOff(preferences)),

                events.ofType(ApplyAction.class).map(it -> new SetAutoMoveLeftRight(preferences)),

                events.ofType(AutoTransparentEvent.class).map(it -> new SetAutoTranparent(preferences)),

                events.ofType(NoArgCommandA.class).map(it -> new DisableIndicator(preferences)),

                events.ofType(NoArgCommandE.class).map(it -> new DisableInstructions(preferences)),

                events.ofType(NoArgCommandG.class).map(it -> new DisablePanelOutside(preferences)),

                events.ofType(NoOpQualityAction.class).map(it -> new DisableDatesToggle(preferences)),

                events.ofType(NoOpScreenshotAction.class).map(it -> new DisableClockToggle(preferences)),

                events.ofType(IdleAction.class).map(it -> new ToggleBorderEdge(preferences)),

                events.ofType(DefaultSizeClock.class).map(it -> new GoToAppInfo(preferences)),

                events.ofType(ResetFolder.class).map(it -> new ShowSecondsClockToggle(preferences)),

                events.ofType(SetSizeClock2.class)
                      .map(it -> new SetSizeClock(preferences, ((SetSizeClock2) it).getSize())),

                events.ofType(ClockBackgroundColor.class)
                      .map(it -> new SetBackgroundClock(preferences, ((ClockBackgroundColor) it).getColor())),

                events.ofType(EmptyActionSix.class).map(it -> new DisableFullscreen(preferences)),

                events.ofType(SetLongPressDelay.class)
                      .map(it -> new SetLongPress(preferences,
                                                ((SetLongPressDelay) it).getLongPressDelay())),

                events.ofType(SetOpacityDelay.class)
                      .map(it -> new SetOpacityTime(preferences, ((SetOpacityDelay) it).getOpacityDelay())),

                events.ofType(SetDisplayTime.class)
                      .map(it -> new SetDisplayTime2(preferences, ((SetDisplayTime) it).getDisplayTime())),

                events.ofType(SetScreenShotDelay.class)
                      .map(it -> new SetScreenShotTime(preferences,
                                                     ((SetScreenShotDelay) it).getScreenShotTime())),

                events.ofType(SetActionContacts2.class)
                      .map(it -> new SetActionContacts(preferences,
                                                     ((SetActionContacts2) it).getActionContacts())),

                events.ofType(SetActionLanguage2.class)
                      .map(it -> new SetActionLanguage(preferences,
                                                     ((SetActionLanguage2) it).getActionLanguage())),

                events.ofType(ScreenshotAction.class)
                      .map(it -> new SetScreenshotAction(preferences,
                                                       ((ScreenshotAction) it).getScreenshot())),

                events.ofType(SetActionRinger2.class)
                      .map(it -> new SetActionRinger(preferences,
                                                   ((SetActionRinger2) it).getActionRinger())),

                events.ofType(SetIconSize.class)
                      .map(it -> new SetIconSize2(preferences, ((SetIconSize) it).getIconSize())),

                events.ofType(SetOpacity.class)
                      .map(it -> new SetOpacityDialog(preferences, ((SetOpacity) it).getOpacity())),

                events.ofType(ScreenshotQuality.class)
                      .map(it -> new SetScreenshotQuality(preferences, ((ScreenshotQuality) it).getQuality())),

                events.ofType(SetSizeVolume.class)
                      .map(it -> new SetSizeVolume2(preferences, ((SetSizeVolume) it).getVolume())),

                events.ofType(SetBackgroundColor2.class)
                      .map(it -> new SetBackgroundColor(preferences, ((SetBackgroundColor2) it).getColor())),

                events.ofType(SetColorBorderEdge.class)
                      .map(it -> new SetColorBorderEdge2(preferences, ((SetColorBorderEdge) it).getColor())),

                events.ofType(PanelBackgroundColor.class)
                      .map(it -> new SetPanelBackground(preferences, ((PanelBackgroundColor) it).getColor())),

                events.ofType(SetBarPanelColor.class)
                      .map(it -> new SetBackgroundBarPanels(preferences, ((SetBarPanelColor) it).getColor())),

                events.ofType(BackgroundNameItemColor.class)
                      .map(it -> new SetBackgroundNameItemAction(preferences,
                                                               ((BackgroundNameItemColor) it).getColor())),

                events.ofType(SearchBackgroundColor.class)
                      .map(it -> new SetBackgroundSearch(preferences, ((SearchBackgroundColor) it).getColor())),

                events.ofType(SetFolderColor.class)
                      .map(it -> new SetFolderBackground(preferences, ((SetFolderColor) it).getColor())),

                events.ofType(BackgroundGridNameColor.class)
                      .map(it -> new SetBackgroundGridNameAction(preferences,
                                                               ((BackgroundGridNameColor) it).getColorGridName())),

                events.ofType(SetButtonColor.class)
                      .map(it -> new SetBackgroundButton(preferences, ((SetButtonColor) it).getColor())),

                events.ofType(SetAnimationDuration.class)
                      .map(it -> new SetAnimationDuration2(preferences,
                                                         ((SetAnimationDuration) it).getDuration())),

                events.ofType(SetRemoveEdgeTime2.class)
                      .map(it -> new SetRemoveEdgeTime(preferences,
                                                     ((SetRemoveEdgeTime2) it).getTimeRemove())),

                events.ofType(SetSizeIndicateText.class)
                      .map(it -> new SetSizeIndicateText2(preferences,
                                                        ((SetSizeIndicateText) it).getIndicateText())),

                events.ofType(SetVibrationDuration.class)
                      .map(it -> new SetVibrationDuration2(preferences,
                                                         ((SetVibrationDuration) it).getVibrationDuration())),

                events.ofType(SetScreenShotFolderEvent.class)
                      .map(it -> new SetScreenShotFolderAction(preferences,
                                                             ((SetScreenShotFolderEvent) it).getFolder())),

                events.ofType(SetBackupFolderEvent.class)
                      .map(it -> new SetBackupToFolder(preferences, ((SetBackupFolderEvent) it).getFolder()))
        });
    }

}
