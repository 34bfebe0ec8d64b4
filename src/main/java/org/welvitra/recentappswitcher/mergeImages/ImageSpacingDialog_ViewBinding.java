/*
 * Binds the spacing dialog's horizontal and vertical seek bars, labels and LineView instances to
 * the target's fields, and nulls them again in unbind. Lookups throw if a view is missing or of
 * the wrong type; with no listeners attached, unbind needs nothing beyond clearing the fields.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class ImageSpacingDialog_ViewBinding implements Unbinder {
  private ImageSpacingDialog target;

  public ImageSpacingDialog_ViewBinding(ImageSpacingDialog target, View source) {
    this.target = target;

    target.horizontalSeek = Utils.findRequiredViewAsType(source, R.id.spacingHorizontalSeek, "field 'horizontalSeek'", SeekBar.class);
    target.horizontalLabel = Utils.findRequiredViewAsType(source, R.id.spacingHorizontalLabel, "field 'horizontalLabel'", TextView.class);
    target.verticalSeek = Utils.findRequiredViewAsType(source, R.id.spacingVerticalSeek, "field 'verticalSeek'", SeekBar.class);
    target.verticalLabel = Utils.findRequiredViewAsType(source, R.id.spacingVerticalLabel, "field 'verticalLabel'", TextView.class);
    // LineView comes from this package and is checked by class just like the platform widgets.
    target.verticalLine = Utils.findRequiredViewAsType(source, R.id.verticalLine, "field 'verticalLine'", LineView.class);
    target.horizontalLine = Utils.findRequiredViewAsType(source, R.id.horizontalLine, "field 'horizontalLine'", LineView.class);
  }

  @Override
  public void unbind() {
    ImageSpacingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind throw.
    this.target = null;

    target.horizontalSeek = null;
    target.horizontalLabel = null;
    target.verticalSeek = null;
    target.verticalLabel = null;
    target.verticalLine = null;
    target.horizontalLine = null;
  }
}
