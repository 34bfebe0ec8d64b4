/*
 * Binds LinkWebView's list, add button and search field from its layout, and wires the add and
 * exit buttons to the activity's methods; unbind undoes all of it. Each lookup fails with an
 * exception if a required view is missing. The two clickable views are kept in fields so that
 * unbind can remove their listeners.
 */
package org.welvitra.recentappswitcher.linkweb;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class LinkWebView_ViewBinding implements Unbinder {
  private LinkWebView target;

  private View view7f0a0067;

  private View view7f0a01a3;

  public LinkWebView_ViewBinding(LinkWebView target) {
    // With no root given, the window's decor view is searched, so the activity's content must be
    // set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public LinkWebView_ViewBinding(final LinkWebView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.link_web_list_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_link_web, "field 'addLink' and method 'showDialodAddLink'");
    target.addLink = Utils.castView(view, R.id.add_link_web, "field 'addLink'", ImageButton.class);
    view7f0a0067 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap opens the add dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDialodAddLink();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_link_web, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.fab_exit, "method 'exitActivity'");
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exitActivity();
      }
    });
  }

  @Override
  public void unbind() {
    LinkWebView target = this.target;
    // Because target is cleared just below, a second unbind call throws and does not silently do
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addLink = null;
    target.searchView = null;

    // Removing the listeners drops the click handlers' references to the activity.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
  }
}
