/*
 * Ties an EdgeSettingView's fields to views found in a source view tree and sends clicks on ten of
 * those views to the target's handler methods. unbind undoes this work. The constructor must run
 * first: it sets target and the ten view fields that unbind later reads and clears. After the
 * first unbind, a second call throws.
 */
package org.welvitra.recentappswitcher.main.edgeSetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.recentappswitcher.R;

public class EdgeSettingView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses a null value here to detect
     * that the bindings were already cleared.
     */
    private EdgeSettingView target;

    /**
     * Each of these ten View fields keeps a view that received a click listener, so unbind can
     * remove that listener later. Four of them are also stored on the target.
     */
    private View view2131296458;

    private View view2131296495;

    private View view2131296456;

    private View view2131296529;

    private View view2131296508;

    private View view2131296563;

    private View view2131296447;

    private View view2131296570;

    private View view2131296572;

    private View view2131296569;

    public EdgeSettingView_ViewBinding(final EdgeSettingView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found in source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_edge, "field 'enableSwitch'", Switch.class);
        target.avoidKeyboardSwitch = Utils.findRequiredViewAsType(source, R.id.avoid_keyboard_switch, "field 'avoidKeyboardSwitch'", Switch.class);
        target.showGuideSwitch = Utils.findRequiredViewAsType(source, R.id.show_guide_switch, "field 'showGuideSwitch'", Switch.class);
        target.currentModeText = Utils.findRequiredViewAsType(source, R.id.mode_description, "field 'currentModeText'", TextView.class);
        // This one view serves two bindings: it is assigned to target.recent and also gets a
        // listener that calls recenClick. The error text names both.
        view = Utils.findRequiredView(source, R.id.recent_set, "field 'recent' and method 'recenClick'");
        target.recent = view;
        view2131296458 = view;
        // The debouncing listener ignores further clicks until a posted re-enable runs, so a fast
        // double tap calls the handler only once. The anonymous class captures target, which is
        // why the parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recenClick();
            }
        });
        // Separators are only stored on the target for later use and get no click listener.
        target.recentSeparator = Utils.findRequiredView(source, R.id.recent_set_separator, "field 'recentSeparator'");
        view = Utils.findRequiredView(source, R.id.quick_actions_set, "field 'quickAction' and method 'quickActionsClick'");
        target.quickAction = view;
        view2131296495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quickActionsClick();
            }
        });
        target.quickActionSeparator = Utils.findRequiredView(source, R.id.quick_actions_set_separator, "field 'quickActionSeparator'");
        view = Utils.findRequiredView(source, R.id.circle_favorite_set, "field 'circleFavorite' and method 'circleClick'");
        target.circleFavorite = view;
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleClick();
            }
        });
        target.circleFavoriteSeparator = Utils.findRequiredView(source, R.id.circle_favorite_set_separator, "field 'circleFavoriteSeparator'");
        view = Utils.findRequiredView(source, R.id.grid_favorite_set, "field 'gridFavorite' and method 'gridClick'");
        target.gridFavorite = view;
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gridClick();
            }
        });
        target.gridFavoriteSeparator = Utils.findRequiredView(source, R.id.grid_favorite_set_separator, "field 'gridFavoriteSeparator'");
        target.recentSetDescription = Utils.findRequiredViewAsType(source, R.id.recent_set_description, "field 'recentSetDescription'", TextView.class);
        target.quickActionsSetDescription = Utils.findRequiredViewAsType(source, R.id.quick_actions_set_description, "field 'quickActionsSetDescription'", TextView.class);
        target.gridFavoriteSetDescription = Utils.findRequiredViewAsType(source, R.id.grid_favorite_set_description, "field 'gridFavoriteSetDescription'", TextView.class);
        target.circleFavoriteSetDescription = Utils.findRequiredViewAsType(source, R.id.circle_favorite_set_description, "field 'circleFavoriteSetDescription'", TextView.class);
        // parent is stored as a ViewGroup, so the view at R.id.parent must be a ViewGroup or this
        // lookup throws.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
        // From here on, the views are needed only for clicks. They are kept in this binding's own
        // fields and are not assigned to the target.
        view = Utils.findRequiredView(source, R.id.enable_layout, "method 'enableClick'");
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mode_layout, "method 'modeClick'");
        view2131296563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.trigger_zone, "method 'triggerZoneClick'");
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.triggerZoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.avoid_keyboard, "method 'avoidKeyboardClick'");
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avoidKeyboardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.show_guide, "method 'showGuideClick'");
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGuideClick();
            }
        });
        // This is the last of the ten click bindings. unbind clears exactly these ten views, so
        // adding a click binding here also needs a matching field and clearing step.
        view = Utils.findRequiredView(source, R.id.set_guide_color, "method 'guideColorClick'");
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.guideColorClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled. The method can still clear
        // the target's fields, and any later unbind sees null and throws.
        EdgeSettingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the target holds no reference to the
        // old view tree after unbinding.
        target.enableSwitch = null;
        target.avoidKeyboardSwitch = null;
        target.showGuideSwitch = null;
        target.currentModeText = null;
        target.recent = null;
        target.recentSeparator = null;
        target.quickAction = null;
        target.quickActionSeparator = null;
        target.circleFavorite = null;
        target.circleFavoriteSeparator = null;
        target.gridFavorite = null;
        target.gridFavoriteSeparator = null;
        target.recentSetDescription = null;
        target.quickActionsSetDescription = null;
        target.gridFavoriteSetDescription = null;
        target.circleFavoriteSetDescription = null;
        target.parent = null;

        // Each listener is removed from its view because the anonymous listeners hold the target.
        // Leaving them would keep the target reachable from the view tree.
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296563.setOnClickListener(null);
        view2131296563 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
    }
}
