/*
 * Binds QuickActionSettingView's layout through ButterKnife, on top of the bindings made by
 * BaseCollectionSettingView_ViewBinding. Nine text and switch views go into the activity's fields.
 * Seven row views get debouncing click listeners that call no-argument handlers on the activity.
 * unbind clears this class's fields and listeners first and then calls the superclass unbind, so
 * one call releases both levels.
 */
package org.welvitra.recentappswitcher.quickActionSetting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.base.collectionSetting.BaseCollectionSettingView_ViewBinding;

public class QuickActionSettingView_ViewBinding extends BaseCollectionSettingView_ViewBinding {
  /**
   * Kept apart from any target held by the superclass and nulled by unbind, so that a second
   * unbind can be detected.
   */
  private QuickActionSettingView target;

  /**
   * Row views are kept only so that unbind can detach their listeners.
   */
  private View longPressActionView;

  private View stayQuickActionView;

  private View visibilityOptionView;

  private View stayOnScreenView;

  private View startInstantActionShortcutsView;

  private View iconSizeActionView;

  private View circleSizeActionOnlyView;

  public QuickActionSettingView_ViewBinding(QuickActionSettingView target) {
    // Looks views up under the window decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public QuickActionSettingView_ViewBinding(final QuickActionSettingView target, View source) {
    // The superclass binds its own fields first. If one of its required views is missing, the
    // exception stops construction before these lookups run.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has a different class.
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    target.visibilityOptionDescription = Utils.findRequiredViewAsType(source, R.id.visibility_option_description, "field 'visibilityOptionDescription'", TextView.class);
    // The Switch widgets are bound as fields only. Clicks are taken on separate row ids below, for
    // example R.id.stay_quick_action rather than R.id.stay_quick_action_switch.
    target.stayQuickAction = Utils.findRequiredViewAsType(source, R.id.stay_quick_action_switch, "field 'stayQuickAction'", Switch.class);
    target.startInstantShotcuts = Utils.findRequiredViewAsType(source, R.id.start_instant_action_shortcuts_switch, "field 'startInstantShotcuts'", Switch.class);
    target.iconSizeText = Utils.findRequiredViewAsType(source, R.id.icon_size_action_text, "field 'iconSizeText'", TextView.class);
    target.circleSizeAction = Utils.findRequiredViewAsType(source, R.id.circle_size_action_only_description, "field 'circleSizeAction'", TextView.class);
    target.stayOnScreenSwitch = Utils.findRequiredViewAsType(source, R.id.stay_on_screen_switch, "field 'stayOnScreenSwitch'", Switch.class);
    target.stayOnScreenDescription = Utils.findRequiredViewAsType(source, R.id.stay_on_screen_description, "field 'stayOnScreenDescription'", TextView.class);
    target.longPressDescription = Utils.findRequiredViewAsType(source, R.id.long_press_description, "field 'longPressDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.long_press_action, "method 'onLongPressClick'");
    longPressActionView = view;
    // The handlers take no argument, so the clicked view is discarded. ButterKnife's debounce
    // shares one enabled state across all debounced views, so two rows tapped before the main
    // thread re-enables it fire only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLongPressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stay_quick_action, "method 'onStayQuickAction'");
    stayQuickActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStayQuickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.visibility_option, "method 'onVisibilityOptionClick'");
    visibilityOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVisibilityOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stay_on_screen, "method 'setStayOnScreenSwitch'");
    stayOnScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setStayOnScreenSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_instant_action_shortcuts, "method 'startInstantAction'");
    startInstantActionShortcutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startInstantAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_size_action, "method 'onIconSizeAction'");
    iconSizeActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIconSizeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_size_action_only, "method 'setSizeCircleAction'");
    circleSizeActionOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSizeCircleAction();
      }
    });
  }

  @Override
  public void unbind() {
    QuickActionSettingView target = this.target;
    // A repeated unbind throws here, before this class or the superclass is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeText = null;
    target.visibilityOptionDescription = null;
    target.stayQuickAction = null;
    target.startInstantShotcuts = null;
    target.iconSizeText = null;
    target.circleSizeAction = null;
    target.stayOnScreenSwitch = null;
    target.stayOnScreenDescription = null;
    target.longPressDescription = null;

    // Detaching each listener releases the anonymous listener's captured reference to the
    // activity.
    longPressActionView.setOnClickListener(null);
    longPressActionView = null;
    stayQuickActionView.setOnClickListener(null);
    stayQuickActionView = null;
    visibilityOptionView.setOnClickListener(null);
    visibilityOptionView = null;
    stayOnScreenView.setOnClickListener(null);
    stayOnScreenView = null;
    startInstantActionShortcutsView.setOnClickListener(null);
    startInstantActionShortcutsView = null;
    iconSizeActionView.setOnClickListener(null);
    iconSizeActionView = null;
    circleSizeActionOnlyView.setOnClickListener(null);
    circleSizeActionOnlyView = null;

    // The superclass unbind runs last, after this class has cleared its own state, and releases
    // the inherited bindings.
    super.unbind();
  }
}
