/*
 * Connects a RecyclerBannerActivity to its layout. It looks up four description TextViews and the
 * order RecyclerView and stores them in the activity's fields. It then wires four panel views so
 * that a click calls the matching activity method. Lookups use Butter Knife's findRequiredView
 * helpers, which are given the field or method name to report if a view is missing. unbind may run
 * once: it clears the activity fields, detaches each click listener and drops the stored views,
 * and a second call throws IllegalStateException.
 */
package org.welvitra.recentappswitcher.panelViewManager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class RecyclerBannerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private RecyclerBannerActivity target;

  /**
   * Kept so unbind can detach the quick actions listener; the next three view fields do the same
   * for the other panels.
   */
  private View view7f0a0369;

  private View view7f0a00ec;

  private View view7f0a01c8;

  private View view7f0a01c9;

  public RecyclerBannerActivity_ViewBinding(RecyclerBannerActivity target) {
    // The decor view is the root of the activity's window, so the ids are searched across the
    // whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public RecyclerBannerActivity_ViewBinding(final RecyclerBannerActivity target, View source) {
    this.target = target;

    View view;
    target.circleDescription = Utils.findRequiredViewAsType(source, R.id.circle_favorite_panel_description, "field 'circleDescription'", TextView.class);
    target.actionDescription = Utils.findRequiredViewAsType(source, R.id.quick_actions_panel_description, "field 'actionDescription'", TextView.class);
    target.gridDescription = Utils.findRequiredViewAsType(source, R.id.grid_favorite_panel_description, "field 'gridDescription'", TextView.class);
    target.gridDescription2 = Utils.findRequiredViewAsType(source, R.id.grid_favorite_panel_description_2, "field 'gridDescription2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_orderpanel, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.quick_actions_panel, "method 'setQuickAction'");
    view7f0a0369 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls setQuickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setQuickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_favorite_panel, "method 'setCirclefavorite'");
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCirclefavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_favorite_panel, "method 'setGridFavorite'");
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGridFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_favorite_panel_2, "method 'setGridFavorite2'");
    view7f0a01c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGridFavorite2();
      }
    });
  }

  @Override
  public void unbind() {
    RecyclerBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleDescription = null;
    target.actionDescription = null;
    target.gridDescription = null;
    target.gridDescription2 = null;
    target.recyclerView = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping the
    // activity reachable.
    view7f0a0369.setOnClickListener(null);
    view7f0a0369 = null;
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
  }
}
