package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.welvitra.recentappswitcher.R;

/**
 * Binding for edge_settings, one edge's tab: a row per setting, each row a view that is tapped.
 * Every view is required; a missing one throws with its id.
 */
public final class EdgeSettingsBinding {
    private final ScrollView rootView;
    public final LinearLayout rootLayout;
    public final View favoriteButton;
    public final SwitchCompat modeSwitch;
    public final View editAppsButton;
    public final TextView label;
    public final TextView recentLabel;
    public final View recentButton;
    public final TextView primaryText;
    public final TextView gridLabel;
    public final View gridButton;
    public final TextView secondaryText;
    public final TextView circleLabel;
    public final View circleButton;
    public final TextView tertiaryText;
    public final TextView iconLabel;
    public final View iconButton;
    public final View addButton;
    public final TextView quaternaryText;
    public final View helpButton;
    public final View backButton;
    public final SwitchCompat firstSwitch;
    public final View colorButton;
    public final SwitchCompat secondSwitch;
    public final View resetButton;

    private EdgeSettingsBinding(ScrollView rootView) {
        this.rootView = rootView;
        rootLayout = find(rootView, R.id.edge_root);
        favoriteButton = find(rootView, R.id.edge_on_row);
        modeSwitch = find(rootView, R.id.edge_on_switch);
        editAppsButton = find(rootView, R.id.edge_mode_row);
        label = find(rootView, R.id.edge_mode_label);
        // The tab shows per mode the rows of the sets that the overlay uses in that mode (see
        // EdgePresenter): "circle" is the recent set, "recent" the circle favourites, "icon" the
        // grid and "grid" the quick actions; "add" is the handle icon, shown in every mode.
        circleLabel = find(rootView, R.id.recent_set_label);
        circleButton = find(rootView, R.id.recent_set_row);
        primaryText = find(rootView, R.id.recent_set_title);
        iconLabel = find(rootView, R.id.grid_set_label);
        iconButton = find(rootView, R.id.grid_set_row);
        secondaryText = find(rootView, R.id.grid_set_title);
        recentLabel = find(rootView, R.id.circle_set_label);
        recentButton = find(rootView, R.id.circle_set_row);
        tertiaryText = find(rootView, R.id.circle_set_title);
        addButton = find(rootView, R.id.edge_icon_row);
        gridLabel = find(rootView, R.id.quick_set_label);
        gridButton = find(rootView, R.id.quick_set_row);
        quaternaryText = find(rootView, R.id.quick_set_title);
        helpButton = find(rootView, R.id.trigger_zone_row);
        backButton = find(rootView, R.id.keyboard_row);
        firstSwitch = find(rootView, R.id.keyboard_switch);
        colorButton = find(rootView, R.id.guide_row);
        secondSwitch = find(rootView, R.id.guide_switch);
        resetButton = find(rootView, R.id.reset_move_row);
    }

    static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static EdgeSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edge_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EdgeSettingsBinding((ScrollView) root);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
