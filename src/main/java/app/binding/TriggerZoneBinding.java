/*
 * Binds the trigger-zone layout in the same way as the other bindings. inflate builds the tree
 * unattached and adds it to the parent only on request. The constructor then finds each required
 * view with EdgeSettingsBinding.find, which throws and names any missing id. The nested button bar
 * is resolved first and wrapped by ButtonBarBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.welvitra.recentappswitcher.R;

/**
 * Binding for trigger_zone, the trigger-zone dialog: a preview of the edge's strip, the position
 * list, a seek bar with its value for each size and margin, and the button bar. Every view is
 * required.
 */
public final class TriggerZoneBinding {
    private final LinearLayout rootView;
    /**
     * A binding of its own, built over the view found at button_bar, rather than a single view.
     */
    public final ButtonBarBinding buttonBar;
    public final View settingsEdge;
    public final View settingsGravityDropDown;
    /**
     * The drop-down view and its spinner have separate required ids, so both must be in the
     * layout.
     */
    public final Spinner settingsGravitySpinner;
    /**
     * Each of the six dimensions comes as a pair: a seek bar and the TextView for its value. The
     * order is height, width, then the right, left, top and bottom margins.
     */
    public final SeekBar settingsHeightSeekBar;
    public final TextView settingsHeightValue;
    public final SeekBar settingsWidthSeekBar;
    public final TextView settingsWidthValue;
    public final SeekBar settingsRightMarginSeekBar;
    public final TextView settingsRightMarginValue;
    public final SeekBar settingsLeftMarginSeekBar;
    public final TextView settingsLeftMarginValue;
    public final SeekBar settingsTopMarginSeekBar;
    public final TextView settingsTopMarginValue;
    public final SeekBar settingsBottomMarginSeekBar;
    public final TextView settingsBottomMarginValue;

    private TriggerZoneBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Here find returns a plain View for bind to wrap, and a missing button_bar throws before
        // bind is reached.
        buttonBar = ButtonBarBinding.bind(EdgeSettingsBinding.find(rootView, R.id.button_bar));
        settingsEdge = EdgeSettingsBinding.find(rootView, R.id.settings_edge);
        settingsGravityDropDown = EdgeSettingsBinding.find(rootView, R.id.settings_gravity_drop_down);
        settingsGravitySpinner = EdgeSettingsBinding.find(rootView, R.id.settings_gravity_spinner);
        settingsHeightSeekBar = EdgeSettingsBinding.find(rootView, R.id.settings_height_seek_bar);
        settingsHeightValue = EdgeSettingsBinding.find(rootView, R.id.settings_height_value);
        settingsWidthSeekBar = EdgeSettingsBinding.find(rootView, R.id.settings_width_seek_bar);
        settingsWidthValue = EdgeSettingsBinding.find(rootView, R.id.settings_width_value);
        settingsRightMarginSeekBar = EdgeSettingsBinding.find(rootView, R.id.settings_right_margin_seek_bar);
        settingsRightMarginValue = EdgeSettingsBinding.find(rootView, R.id.settings_right_margin_value);
        settingsLeftMarginSeekBar = EdgeSettingsBinding.find(rootView, R.id.settings_left_margin_seek_bar);
        settingsLeftMarginValue = EdgeSettingsBinding.find(rootView, R.id.settings_left_margin_value);
        settingsTopMarginSeekBar = EdgeSettingsBinding.find(rootView, R.id.settings_top_margin_seek_bar);
        settingsTopMarginValue = EdgeSettingsBinding.find(rootView, R.id.settings_top_margin_value);
        settingsBottomMarginSeekBar = EdgeSettingsBinding.find(rootView, R.id.settings_bottom_margin_seek_bar);
        settingsBottomMarginValue = EdgeSettingsBinding.find(rootView, R.id.settings_bottom_margin_value);
    }

    public static TriggerZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trigger_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout, or this cast throws a ClassCastException before any
        // lookup runs.
        return new TriggerZoneBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
