/*
 * Binds an AboutView's version text and two clickable rows to the view's fields and handlers, and
 * later undoes that binding. The one-argument constructor searches the window's decor view. The
 * two-argument constructor finds each required view by id, assigns it, and attaches debouncing
 * listeners that call back into the target. unbind may run only once; it clears the target's
 * fields and removes both listeners.
 */
package org.welvitra.recentappswitcher.main.about;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class AboutView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses a null value here as its "already cleared" signal.
   */
  private AboutView target;

  private View otherApps;

  /**
   * The privacy row has no field on the target, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View privacy;

  @UiThread
  public AboutView_ViewBinding(AboutView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutView_ViewBinding(final AboutView target, View source) {
    this.target = target;

    View view;
    target.appVersionDescription = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersionDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_apps, "field 'otherApps' and method 'otherAppsClick'");
    target.otherApps = view;
    otherApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherAppsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    privacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionDescription = null;
    target.otherApps = null;

    otherApps.setOnClickListener(null);
    otherApps = null;
    privacy.setOnClickListener(null);
    privacy = null;
  }
}
