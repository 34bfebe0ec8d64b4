/*
 * Connects a MoreSettingView's layout to the view's fields and click handlers, and detaches them
 * again. The constructor finds each required view by id and assigns 21 target fields. It then
 * attaches a debouncing click listener to each of 22 rows, and each listener calls one handler
 * method on the target. Every listened row is also kept in a field of this binding. unbind, which
 * may run only once, nulls the target's fields, then removes each listener and drops each kept
 * row.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class MoreSettingView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind treats null as "already cleared" and
   * throws.
   */
  private MoreSettingView target;

  /**
   * The View fields from here down are the clickable rows. Most have no matching field on the
   * target, so unbind can reach them only through these references to remove their listeners.
   */
  private View useHomeButtonLayout;

  private View disableInFullscreen;

  private View disableClock;

  private View disableIndicator;

  private View disableInLandscape;

  private View contactAction;

  private View ringerModeAction;

  private View longPressDelay;

  private View iconPack;

  private View iconSize;

  private View backgroundColor;

  private View folderBackgroundColor;

  private View useAnimation;

  private View transition;

  private View animationTime;

  private View hapticFeedbackOnTrigger;

  private View hapticFeedbackOnIcon;

  private View vibrationDuration;

  private View openFolderDelay;

  private View importSettings;

  private View backup;

  private View resetToDefault;

  @UiThread
  public MoreSettingView_ViewBinding(MoreSettingView target) {
    // The decor view is used as the search root, so every id must exist in the window's view tree.
    // The content view must be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSettingView_ViewBinding(final MoreSettingView target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable row. Its value is copied to a named field
    // before the next lookup overwrites it.
    View view;
    // Every lookup is required. A missing id, or a view of another class, stops construction with
    // an exception whose text names the field, so layout edits must keep these ids and types.
    target.disableInFullScreenSwitch = Utils.findRequiredViewAsType(source, R.id.disable_in_fullscreen_switch, "field 'disableInFullScreenSwitch'", SwitchCompat.class);
    target.disableClockSwitch = Utils.findRequiredViewAsType(source, R.id.disable_clock_switch, "field 'disableClockSwitch'", SwitchCompat.class);
    target.disableIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.disable_indicator_switch, "field 'disableIndicatorSwitch'", SwitchCompat.class);
    target.openFolderDelaySwitch = Utils.findRequiredViewAsType(source, R.id.open_folder_delay_switch, "field 'openFolderDelaySwitch'", SwitchCompat.class);
    target.disableInLandscapeSwitch = Utils.findRequiredViewAsType(source, R.id.disable_in_landscape_switch, "field 'disableInLandscapeSwitch'", SwitchCompat.class);
    target.contactActionDescription = Utils.findRequiredViewAsType(source, R.id.contact_action_description, "field 'contactActionDescription'", TextView.class);
    target.ringerModeActionDescription = Utils.findRequiredViewAsType(source, R.id.ringer_mode_action_description, "field 'ringerModeActionDescription'", TextView.class);
    target.iconPackDescription = Utils.findRequiredViewAsType(source, R.id.icon_pack_description, "field 'iconPackDescription'", TextView.class);
    target.iconSizeDescription = Utils.findRequiredViewAsType(source, R.id.icon_size_description, "field 'iconSizeDescription'", TextView.class);
    target.animationSwitch = Utils.findRequiredViewAsType(source, R.id.animation_switch, "field 'animationSwitch'", SwitchCompat.class);
    target.animationTimeDescription = Utils.findRequiredViewAsType(source, R.id.animation_time_description, "field 'animationTimeDescription'", TextView.class);
    target.hapticFeedbackOnTriggerSwitch = Utils.findRequiredViewAsType(source, R.id.haptic_feedback_on_trigger_switch, "field 'hapticFeedbackOnTriggerSwitch'", SwitchCompat.class);
    target.hapticFeedbackOnIconSwitch = Utils.findRequiredViewAsType(source, R.id.haptic_feedback_on_icon_switch, "field 'hapticFeedbackOnIconSwitch'", SwitchCompat.class);
    target.vibrationDurationDescription = Utils.findRequiredViewAsType(source, R.id.vibration_duration_description, "field 'vibrationDurationDescription'", TextView.class);
    target.useHomeButtonSwitch = Utils.findRequiredViewAsType(source, R.id.use_home_button_switch, "field 'useHomeButtonSwitch'", SwitchCompat.class);
    // This is the only row that is both assigned to the target and given a click handler, so it is
    // written to the target's field and to this binding's own field.
    view = Utils.findRequiredView(source, R.id.use_home_button_layout, "field 'useHomeButtonLayout' and method 'onUseHomeClick'");
    target.useHomeButtonLayout = view;
    useHomeButtonLayout = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target. The target therefore
        // stays reachable from the view until unbind removes the listener.
        target.onUseHomeClick();
      }
    });
    // useHomeButtonSeparator and screenshotsFolder are looked up as plain Views with no cast and
    // get no click handler.
    target.useHomeButtonSeparator = Utils.findRequiredView(source, R.id.use_home_button_separator, "field 'useHomeButtonSeparator'");
    target.transitionSwitch = Utils.findRequiredViewAsType(source, R.id.transition_switch, "field 'transitionSwitch'", SwitchCompat.class);
    target.disableInFullscreenText = Utils.findRequiredViewAsType(source, R.id.disable_in_fullscreen_text, "field 'disableInFullscreenText'", TextView.class);
    target.screenshotsFolder = Utils.findRequiredView(source, R.id.screenshotFolder, "field 'screenshotsFolder'");
    target.screenshotsFolderDescription = Utils.findRequiredViewAsType(source, R.id.screenshotFolderDescription, "field 'screenshotsFolderDescription'", TextView.class);
    // From here on, each row is bound only for its click. It is kept in a binding field and is not
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.disable_in_fullscreen, "method 'onDisableInFullscreenClick'");
    disableInFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableInFullscreenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_clock, "method 'onDisableClockClick'");
    disableClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableClockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_indicator, "method 'onDisableIndicatorClick'");
    disableIndicator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableIndicatorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_in_landscape, "method 'onDisableInLandscapeClick'");
    disableInLandscape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableInLandscapeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_action, "method 'onContactActionClick'");
    contactAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactActionClick();
      }
    });
    // The handler name must match a method on MoreSettingView as written, because the listener
    // calls it directly.
    view = Utils.findRequiredView(source, R.id.ringer_mode_action, "method 'ringerModeClick'");
    ringerModeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ringerModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.long_press_delay, "method 'onLongPressDelayClick'");
    longPressDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLongPressDelayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_pack, "method 'onIconPackClick'");
    iconPack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconPackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_size, "method 'onIconSizeClick'");
    iconSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconSizeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.background_color, "method 'onBackgroudnColorClick'");
    backgroundColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroudnColorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.folderBackgroundColor, "method 'onFolderBackgroundClick'");
    folderBackgroundColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFolderBackgroundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_animation, "method 'onUseAnimationClick'");
    useAnimation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseAnimationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.transition, "method 'onTransitionClick'");
    transition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransitionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_time, "method 'onAnimationTimeClick'");
    animationTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnimationTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.haptic_feedback_on_trigger, "method 'onHapticOnTriggerClick'");
    hapticFeedbackOnTrigger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHapticOnTriggerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.haptic_feedback_on_icon, "method 'onHapticIconClick'");
    hapticFeedbackOnIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHapticIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibration_duration, "method 'onVibrationDurationClick'");
    vibrationDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVibrationDurationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_folder_delay, "method 'onOpenFolderDelayClick'");
    openFolderDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenFolderDelayClick();
      }
    });
    // The last three rows only forward their clicks. Any work they trigger happens in the target's
    // handler methods.
    view = Utils.findRequiredView(source, R.id.import_settings, "method 'onImportSettingClick'");
    importSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backup, "method 'onBackupClick'");
    backup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_to_default, "method 'onResetClick'");
    resetToDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // use it while a repeated unbind hits the check.
    MoreSettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every target field assigned in the constructor. A new binding added above needs a
    // matching reset here, or the view keeps a stale reference.
    target.disableInFullScreenSwitch = null;
    target.disableClockSwitch = null;
    target.disableIndicatorSwitch = null;
    target.openFolderDelaySwitch = null;
    target.disableInLandscapeSwitch = null;
    target.contactActionDescription = null;
    target.ringerModeActionDescription = null;
    target.iconPackDescription = null;
    target.iconSizeDescription = null;
    target.animationSwitch = null;
    target.animationTimeDescription = null;
    target.hapticFeedbackOnTriggerSwitch = null;
    target.hapticFeedbackOnIconSwitch = null;
    target.vibrationDurationDescription = null;
    target.useHomeButtonSwitch = null;
    target.useHomeButtonLayout = null;
    target.useHomeButtonSeparator = null;
    target.transitionSwitch = null;
    target.disableInFullscreenText = null;
    target.screenshotsFolder = null;
    target.screenshotsFolderDescription = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the target and would keep it reachable through the views.
    useHomeButtonLayout.setOnClickListener(null);
    useHomeButtonLayout = null;
    disableInFullscreen.setOnClickListener(null);
    disableInFullscreen = null;
    disableClock.setOnClickListener(null);
    disableClock = null;
    disableIndicator.setOnClickListener(null);
    disableIndicator = null;
    disableInLandscape.setOnClickListener(null);
    disableInLandscape = null;
    contactAction.setOnClickListener(null);
    contactAction = null;
    ringerModeAction.setOnClickListener(null);
    ringerModeAction = null;
    longPressDelay.setOnClickListener(null);
    longPressDelay = null;
    iconPack.setOnClickListener(null);
    iconPack = null;
    iconSize.setOnClickListener(null);
    iconSize = null;
    backgroundColor.setOnClickListener(null);
    backgroundColor = null;
    folderBackgroundColor.setOnClickListener(null);
    folderBackgroundColor = null;
    useAnimation.setOnClickListener(null);
    useAnimation = null;
    transition.setOnClickListener(null);
    transition = null;
    animationTime.setOnClickListener(null);
    animationTime = null;
    hapticFeedbackOnTrigger.setOnClickListener(null);
    hapticFeedbackOnTrigger = null;
    hapticFeedbackOnIcon.setOnClickListener(null);
    hapticFeedbackOnIcon = null;
    vibrationDuration.setOnClickListener(null);
    vibrationDuration = null;
    openFolderDelay.setOnClickListener(null);
    openFolderDelay = null;
    importSettings.setOnClickListener(null);
    importSettings = null;
    backup.setOnClickListener(null);
    backup = null;
    // The order of these pairs does not matter, but each row must be detached before it is nulled.
    // All of them are set whenever construction has completed.
    resetToDefault.setOnClickListener(null);
    resetToDefault = null;
  }
}
