/*
 * Connects the MainAffixActivity screen layout to the activity through the ButterKnife Unbinder
 * contract. The constructor looks up each required view by id under a root view and stores it in
 * the activity's fields. It also attaches debounced click listeners that call the activity's
 * handler methods. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set when it runs. unbind reverses all of this once: it drops the target,
 * nulls every bound field and detaches every listener.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;

import org.welvitra.recentappswitcher.R;

public class MainAffixActivity_ViewBinding implements Unbinder {
  private MainAffixActivity target;

  /**
   * These private View fields hold each clickable view only so unbind can remove its listener. The
   * expand button and the four setting rows have no field on the activity, so this is the only
   * reference to them.
   */
  private View affixButtonView;

  private View removeBgButtonView;

  private View expandButtonView;

  private View settingStackHorizontallyView;

  private View settingBgFillColorView;

  private View settingImagePaddingView;

  private View settingScalePriorityView;

  public MainAffixActivity_ViewBinding(MainAffixActivity target) {
    // Delegates with the whole window as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MainAffixActivity_ViewBinding(final MainAffixActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type.
    // The quoted text only names the field in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", DragSelectRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view is fetched once and used twice, as the activity's affixButton field and as a click
    // source. That is why the lookup and the cast are separate steps.
    view = Utils.findRequiredView(source, R.id.affixButton, "field 'affixButton' and method 'onClickAffixButton'");
    target.affixButton = Utils.castView(view, R.id.affixButton, "field 'affixButton'", Button.class);
    affixButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. A double tap
    // therefore does not start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAffixButton(p0);
      }
    });
    target.settingsFrame = Utils.findRequiredViewAsType(source, R.id.settingsFrame, "field 'settingsFrame'", ViewGroup.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.stackHorizontallyLabel = Utils.findRequiredViewAsType(source, R.id.stackHorizontallyLabel, "field 'stackHorizontallyLabel'", TextView.class);
    target.stackHorizontallyCheck = Utils.findRequiredViewAsType(source, R.id.stackHorizontallySwitch, "field 'stackHorizontallyCheck'", CheckBox.class);
    target.bgFillColorCircle = Utils.findRequiredViewAsType(source, R.id.bgFillColorCircle, "field 'bgFillColorCircle'", ColorCircleView.class);
    target.bgFillColorLabel = Utils.findRequiredViewAsType(source, R.id.bgFillColorLabel, "field 'bgFillColorLabel'", TextView.class);
    target.imagePaddingLabel = Utils.findRequiredViewAsType(source, R.id.imagePaddingLabel, "field 'imagePaddingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.removeBgButton, "field 'removeBgFillBtn' and method 'onClickRemoveBgFill'");
    target.removeBgFillBtn = Utils.castView(view, R.id.removeBgButton, "field 'removeBgFillBtn'", Button.class);
    removeBgButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickRemoveBgFill takes no arguments, so the clicked view is not passed on.
        target.onClickRemoveBgFill();
      }
    });
    target.scalePriorityLabel = Utils.findRequiredViewAsType(source, R.id.scalePriorityLabel, "field 'scalePriorityLabel'", TextView.class);
    target.scalePrioritySwitch = Utils.findRequiredViewAsType(source, R.id.scalePrioritySwitch, "field 'scalePrioritySwitch'", CheckBox.class);
    // Only a listener is bound here. castParam checks that the clicked view is an ImageView before
    // handing it to onClickExpandButton, and fails with the named method and parameter if it is
    // not.
    view = Utils.findRequiredView(source, R.id.expandButton, "method 'onClickExpandButton'");
    expandButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpandButton(Utils.castParam(p0, "doClick", 0, "onClickExpandButton", 0, ImageView.class));
      }
    });
    // The four setting rows share onClickSetting. Each passes its own view, so the handler must
    // tell the rows apart, for example by id.
    view = Utils.findRequiredView(source, R.id.settingStackHorizontally, "method 'onClickSetting'");
    settingStackHorizontallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBgFillColor, "method 'onClickSetting'");
    settingBgFillColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingImagePadding, "method 'onClickSetting'");
    settingImagePaddingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingScalePriority, "method 'onClickSetting'");
    settingScalePriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainAffixActivity target = this.target;
    // target doubles as the bound flag. A second unbind finds it null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected while the activity object still
    // exists. Code that reads these fields after unbind gets null.
    target.list = null;
    target.toolbar = null;
    target.affixButton = null;
    target.settingsFrame = null;
    target.empty = null;
    target.stackHorizontallyLabel = null;
    target.stackHorizontallyCheck = null;
    target.bgFillColorCircle = null;
    target.bgFillColorLabel = null;
    target.imagePaddingLabel = null;
    target.removeBgFillBtn = null;
    target.scalePriorityLabel = null;
    target.scalePrioritySwitch = null;

    // Each listener holds the target through its closure, so clearing it breaks that reference
    // before the stored view is forgotten.
    affixButtonView.setOnClickListener(null);
    affixButtonView = null;
    removeBgButtonView.setOnClickListener(null);
    removeBgButtonView = null;
    expandButtonView.setOnClickListener(null);
    expandButtonView = null;
    settingStackHorizontallyView.setOnClickListener(null);
    settingStackHorizontallyView = null;
    settingBgFillColorView.setOnClickListener(null);
    settingBgFillColorView = null;
    settingImagePaddingView.setOnClickListener(null);
    settingImagePaddingView = null;
    settingScalePriorityView.setOnClickListener(null);
    settingScalePriorityView = null;
  }
}
