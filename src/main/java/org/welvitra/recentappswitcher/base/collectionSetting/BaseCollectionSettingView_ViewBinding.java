/*
 * Binds views from a layout to fields of a BaseCollectionSettingView and wires its click handlers,
 * then undoes all of this in unbind. The text view, recycler view and delete button are required
 * lookups. The size view is optional, so it gets a listener only when present, and current_set
 * must exist and routes clicks to currentSetClick. unbind may run once: it drops the target and
 * clears the fields and listeners.
 */
package org.welvitra.recentappswitcher.base.collectionSetting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class BaseCollectionSettingView_ViewBinding implements Unbinder {
  private BaseCollectionSettingView target;

  /**
   * Stays null when the layout has no size view, which is why unbind checks it.
   */
  private View view7f0a0404;

  /**
   * Kept only so unbind can detach the current-set listener.
   */
  private View view7f0a0132;

  public BaseCollectionSettingView_ViewBinding(BaseCollectionSettingView target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BaseCollectionSettingView_ViewBinding(final BaseCollectionSettingView target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted string names the field in that
    // error.
    target.currentSetText = Utils.findRequiredViewAsType(source, R.id.current_set_text, "field 'currentSetText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_image_button, "field 'deleteButton'", ImageButton.class);
    // A plain lookup rather than a required one, so layouts without this view are accepted.
    view = source.findViewById(R.id.size);
    if (view != null) {
      view7f0a0404 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSizeClick();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.current_set, "method 'currentSetClick'");
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentSetClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCollectionSettingView target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentSetText = null;
    target.recyclerView = null;
    target.deleteButton = null;

    if (view7f0a0404 != null) {
      view7f0a0404.setOnClickListener(null);
      view7f0a0404 = null;
    }
    // No null check, because the constructor always sets this view or throws.
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}
