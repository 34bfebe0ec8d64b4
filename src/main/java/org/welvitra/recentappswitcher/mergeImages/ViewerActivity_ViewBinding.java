/*
 * Binds ViewerActivity's toolbar, image view and progress bar by id from a root view into the
 * activity's fields, failing if any is missing or of the wrong type. unbind clears them once and
 * throws if it is called again.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class ViewerActivity_ViewBinding implements Unbinder {
  private ViewerActivity target;

  public ViewerActivity_ViewBinding(ViewerActivity target) {
    // Uses the window's decor view as the root, so this requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ViewerActivity_ViewBinding(ViewerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar_toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw. The three fields are then set to null.
    this.target = null;

    target.toolbar = null;
    target.image = null;
    target.progress = null;
  }
}
