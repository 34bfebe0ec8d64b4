/*
 * Connects a GeneralView to its inflated layout with ButterKnife. The constructor looks up two
 * views into the target's fields and attaches click listeners to fourteen other views, each
 * forwarding to one handler method on the target. Every clicked view is also kept in a field of
 * this binder so that unbind can later detach its listener. Construction needs the layout to exist
 * already, and unbind may run once: it clears the target's fields, removes every listener and
 * drops the references.
 */
package org.welvitra.recentappswitcher.main.general;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class GeneralView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to detect a second call.
   */
  private GeneralView target;

  /**
   * Each of these view fields keeps one view bound below so unbind can remove its listener and
   * release it. The suffixed names are separate fields holding different views.
   */
  private View view2131296389;

  private View view2131296400;

  private View view2131296285;

  private View view2131296384;

  private View view2131296402;

  private View view2131296261;

  private View view2131296285_1;

  private View view2131296383;

  private View view2131296292;

  private View view2131296380;

  private View view2131296379;

  private View view2131296288;

  private View view2131296401;

  private View view2131296383_1;

  /**
   * Every id is searched under source. A missing id makes the Utils lookup throw with the field or
   * method named in the message, so binding fails as a whole instead of leaving a null field.
   */
  public GeneralView_ViewBinding(final GeneralView target, View source) {
    this.target = target;

    View view;
    // The typed lookup also fails if the view found is not of the given class, here ViewGroup and
    // below SwitchCompat.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", ViewGroup.class);
    target.switchCompatDark = Utils.findRequiredViewAsType(source, R.id.dark_theme_switch, "field 'switchCompatDark'", SwitchCompat.class);
    // view is reused as a scratch variable for each clickable view, and its value is copied into a
    // dedicated field before the listener is set.
    view = Utils.findRequiredView(source, R.id.recent, "method 'onRecentClick'");
    view2131296389 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onRecentClick once. The same holds for every handler below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_actions, "method 'onQuickActionClick'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_favorite, "method 'onGridFavoriteClick'");
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_favorite, "method 'onCircleFavoriteClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCircleFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_view, "method 'onPanelViewClick'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPanelViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_link_web, "method 'onCreateLinkWeb'");
    view2131296261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLinkWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_sticker, "method 'onCreateStickers'");
    view2131296285_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateStickers();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_record_audio, "method 'onListRecord'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_images, "method 'mergeImages'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mergeImages();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'scanCode'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.black_list, "method 'onBlackListClick'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_app_go, "method 'onRateGo'");
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateGo();
      }
    });
    // Clicking this row calls setDarkTheme. The switchCompatDark view bound above gets no listener
    // in this class.
    view = Utils.findRequiredView(source, R.id.dark_theme_mode, "method 'setDarkTheme'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDarkTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_start_go, "method 'permissionStartGo'");
    view2131296383_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permissionStartGo();
      }
    });
  }

  /**
   * Reverses the constructor. It must run at most once, since the fields it dereferences are
   * nulled as it goes.
   */
  @Override
  public void unbind() {
    GeneralView target = this.target;
    // A second unbind throws IllegalStateException instead of calling setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call. The local copy is still used to
    // null the target's fields.
    this.target = null;

    target.parentView = null;
    target.switchCompatDark = null;

    // Removing each listener drops the anonymous class's reference to the target, so the views no
    // longer keep the fragment reachable.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296261.setOnClickListener(null);
    view2131296261 = null;
    view2131296285_1.setOnClickListener(null);
    view2131296285_1 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296383_1.setOnClickListener(null);
    view2131296383_1 = null;
  }
}
