/*
 * Binds the image sizing dialog's eight views (width and height inputs, scale seek bar and label,
 * format spinner, quality title, seek bar and label) to fields of the target, and clears them in
 * unbind. Each lookup fails if the id is missing or the view is not of the requested type. No
 * listeners are attached, so unbind only has to null the fields.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class ImageSizingDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value means unbind has already run.
   */
  private ImageSizingDialog target;

  public ImageSizingDialog_ViewBinding(ImageSizingDialog target, View source) {
    this.target = target;

    target.inputWidth = Utils.findRequiredViewAsType(source, R.id.inputWidth, "field 'inputWidth'", TextView.class);
    target.inputHeight = Utils.findRequiredViewAsType(source, R.id.inputHeight, "field 'inputHeight'", TextView.class);
    target.inputScaleSeek = Utils.findRequiredViewAsType(source, R.id.inputScaleSeek, "field 'inputScaleSeek'", SeekBar.class);
    target.inputScaleLabel = Utils.findRequiredViewAsType(source, R.id.inputScaleLabel, "field 'inputScaleLabel'", TextView.class);
    target.formatSpinner = Utils.findRequiredViewAsType(source, R.id.formatSpinner, "field 'formatSpinner'", Spinner.class);
    target.qualityTitle = Utils.findRequiredViewAsType(source, R.id.qualityTitle, "field 'qualityTitle'", TextView.class);
    target.qualitySeeker = Utils.findRequiredViewAsType(source, R.id.qualitySeeker, "field 'qualitySeeker'", SeekBar.class);
    target.qualityLabel = Utils.findRequiredViewAsType(source, R.id.qualityLabel, "field 'qualityLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageSizingDialog target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputWidth = null;
    target.inputHeight = null;
    target.inputScaleSeek = null;
    target.inputScaleLabel = null;
    target.formatSpinner = null;
    target.qualityTitle = null;
    target.qualitySeeker = null;
    target.qualityLabel = null;
  }
}
