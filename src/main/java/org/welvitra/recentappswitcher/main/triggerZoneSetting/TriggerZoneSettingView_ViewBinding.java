/*
 * Binds the trigger zone setting dialog's widgets to the target's fields and wires its two
 * buttons, then undoes all of it in unbind. The constructor looks up each view by resource id in
 * the source hierarchy, failing if one is missing or of the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind may run only once: it clears the stored
 * target first, so a second call throws.
 */
package org.welvitra.recentappswitcher.main.triggerZoneSetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class TriggerZoneSettingView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; null means the bindings were already cleared.
   */
  private TriggerZoneSettingView target;

  /**
   * The default button, kept only so unbind can remove its click listener.
   */
  private View view2131296747;

  /**
   * The OK button, kept for the same reason.
   */
  private View view2131296806;

  public TriggerZoneSettingView_ViewBinding(final TriggerZoneSettingView target, View source) {
    this.target = target;

    View view;
    target.positionSpinner = Utils.findRequiredViewAsType(source, R.id.position_spinner, "field 'positionSpinner'", Spinner.class);
    target.sensitiveSeekBar = Utils.findRequiredViewAsType(source, R.id.sensitive_seek_bar, "field 'sensitiveSeekBar'", SeekBar.class);
    target.lengthSeekBar = Utils.findRequiredViewAsType(source, R.id.length_seek_bar, "field 'lengthSeekBar'", SeekBar.class);
    target.widthSeekBar = Utils.findRequiredViewAsType(source, R.id.width_seek_bar, "field 'widthSeekBar'", SeekBar.class);
    target.offsetSeekBar = Utils.findRequiredViewAsType(source, R.id.offset_seek_bar, "field 'offsetSeekBar'", SeekBar.class);
    // The raw View is fetched first because it is also needed to attach the click listener;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.default_button, "field 'defaultButton' and method 'defaultClick'");
    target.defaultButton = Utils.castView(view, R.id.default_button, "field 'defaultButton'", Button.class);
    view2131296747 = view;
    // Clicks call defaultClick on the target; DebouncingOnClickListener drops rapid repeated
    // clicks, so one tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.defaultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'okClick'");
    target.okButton = Utils.castView(view, R.id.ok_button, "field 'okButton'", Button.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.okClick();
      }
    });
    target.sensitiveValue = Utils.findRequiredViewAsType(source, R.id.sensitive_value, "field 'sensitiveValue'", TextView.class);
    target.lengthValue = Utils.findRequiredViewAsType(source, R.id.length_value, "field 'lengthValue'", TextView.class);
    target.widthValue = Utils.findRequiredViewAsType(source, R.id.width_value, "field 'widthValue'", TextView.class);
    target.offsetValue = Utils.findRequiredViewAsType(source, R.id.offset_value, "field 'offsetValue'", TextView.class);
    // edge is kept as a plain View, so no type check applies.
    target.edge = Utils.findRequiredView(source, R.id.edge, "field 'edge'");
    target.imageDrop = Utils.findRequiredViewAsType(source, R.id.icon_drop_down, "field 'imageDrop'", ImageView.class);
    target.marginSeekBar = Utils.findRequiredViewAsType(source, R.id.margin_seek_bar, "field 'marginSeekBar'", SeekBar.class);
    target.marginValue = Utils.findRequiredViewAsType(source, R.id.margin_value, "field 'marginValue'", TextView.class);
  }

  @Override
  public void unbind() {
    TriggerZoneSettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.positionSpinner = null;
    target.sensitiveSeekBar = null;
    target.lengthSeekBar = null;
    target.widthSeekBar = null;
    target.offsetSeekBar = null;
    target.defaultButton = null;
    target.okButton = null;
    target.sensitiveValue = null;
    target.lengthValue = null;
    target.widthValue = null;
    target.offsetValue = null;
    target.edge = null;
    target.imageDrop = null;
    target.marginSeekBar = null;
    target.marginValue = null;

    // Removing the listeners drops their captured references to the target.
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
