/*
 * Gives typed access to the twenty views of a color settings panel: rows, titles, a reset button,
 * a color preview panel, a palette list and three switches. inflate builds the layout from
 * LayoutIds.colorSettings and passes its root to bind. bind checks each id in the same order the
 * fields are declared and returns an instance only when every lookup succeeds. A single absent
 * view fails the whole bind with a NullPointerException naming that view's resource, so callers
 * never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ColorSettingsBinding {
    /**
     * Same object that was passed to bind, cast to FrameLayout, and read only through getRootView.
     */
    private final FrameLayout rootView;

    public final LinearLayout colorRow;

    public final TextView colorTitle;

    public final LinearLayout pickerRow;

    public final TextView pickerTitle;

    public final ImageButton resetButton;

    public final LinearLayout previewRow;

    public final TextView previewTitle;

    /**
     * The type comes from the color picker library, so the layout must declare that class, or a
     * subclass, under this id for the lookup cast to succeed.
     */
    public final ColorPanelView colorPanel;

    /**
     * A plain RecyclerView that bind only locates; it shows nothing until a layout manager and
     * adapter are set on it.
     */
    public final RecyclerView paletteList;

    public final LinearLayout alphaRow;

    public final TextView alphaTitle;

    public final SwitchCompat alphaSwitch;

    public final LinearLayout hexRow;

    public final TextView hexTitle;

    public final LinearLayout shadowRow;

    public final SwitchCompat shadowSwitch;

    public final LinearLayout borderRow;

    public final TextView borderTitle;

    public final SwitchCompat borderSwitch;

    public final LinearLayout footerRow;

    /**
     * Receives only views already checked as non-null, so every public field stays non-null for
     * the life of the instance.
     */
    private ColorSettingsBinding(
        FrameLayout rootView,
        LinearLayout colorRow,
        TextView colorTitle,
        LinearLayout pickerRow,
        TextView pickerTitle,
        ImageButton resetButton,
        LinearLayout previewRow,
        TextView previewTitle,
        ColorPanelView colorPanel,
        RecyclerView paletteList,
        LinearLayout alphaRow,
        TextView alphaTitle,
        SwitchCompat alphaSwitch,
        LinearLayout hexRow,
        TextView hexTitle,
        LinearLayout shadowRow,
        SwitchCompat shadowSwitch,
        LinearLayout borderRow,
        TextView borderTitle,
        SwitchCompat borderSwitch,
        LinearLayout footerRow
    ) {
        this.rootView = rootView;
        this.colorRow = colorRow;
        this.colorTitle = colorTitle;
        this.pickerRow = pickerRow;
        this.pickerTitle = pickerTitle;
        this.resetButton = resetButton;
        this.previewRow = previewRow;
        this.previewTitle = previewTitle;
        this.colorPanel = colorPanel;
        this.paletteList = paletteList;
        this.alphaRow = alphaRow;
        this.alphaTitle = alphaTitle;
        this.alphaSwitch = alphaSwitch;
        this.hexRow = hexRow;
        this.hexTitle = hexTitle;
        this.shadowRow = shadowRow;
        this.shadowSwitch = shadowSwitch;
        this.borderRow = borderRow;
        this.borderTitle = borderTitle;
        this.borderSwitch = borderSwitch;
        this.footerRow = footerRow;
    }

    /**
     * The twenty lookups run strictly in sequence, each nested inside the previous success, and
     * one failure skips all remaining lookups. Because id is updated just before each call, the
     * message names the first missing view in this order, which need not be the only missing one.
     * Example: if pickerTitle and alphaSwitch are both absent, the message names pickerTitle and
     * alphaSwitch is never searched.
     */
    public static ColorSettingsBinding bind(View rootView) {
        int id = ResourceIds.colorRow;
        LinearLayout colorRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (colorRow != null) {
            id = ResourceIds.colorTitle;
            TextView colorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (colorTitle != null) {
                id = ResourceIds.pickerRow;
                LinearLayout pickerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (pickerRow != null) {
                    id = ResourceIds.pickerTitle;
                    TextView pickerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (pickerTitle != null) {
                        id = ResourceIds.resetButton;
                        ImageButton resetButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (resetButton != null) {
                            id = ResourceIds.previewRow;
                            LinearLayout previewRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (previewRow != null) {
                                id = ResourceIds.previewTitle;
                                TextView previewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (previewTitle != null) {
                                    // Each cast like this one throws ClassCastException when a
                                    // view with the id exists but has a different class; that
                                    // surfaces as a cast error rather than the missing-view
                                    // message.
                                    id = ResourceIds.colorPanel;
                                    ColorPanelView colorPanel = (ColorPanelView) ViewBindings.findChildViewById(rootView, id);
                                    if (colorPanel != null) {
                                        id = ResourceIds.paletteList;
                                        RecyclerView paletteList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (paletteList != null) {
                                            id = ResourceIds.alphaRow;
                                            LinearLayout alphaRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (alphaRow != null) {
                                                id = ResourceIds.alphaTitle;
                                                TextView alphaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (alphaTitle != null) {
                                                    id = ResourceIds.alphaSwitch;
                                                    SwitchCompat alphaSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                    if (alphaSwitch != null) {
                                                        id = ResourceIds.hexRow;
                                                        LinearLayout hexRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (hexRow != null) {
                                                            id = ResourceIds.hexTitle;
                                                            TextView hexTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (hexTitle != null) {
                                                                id = ResourceIds.shadowRow;
                                                                LinearLayout shadowRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (shadowRow != null) {
                                                                    id = ResourceIds.shadowSwitch;
                                                                    SwitchCompat shadowSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                    if (shadowSwitch != null) {
                                                                        id = ResourceIds.borderRow;
                                                                        LinearLayout borderRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (borderRow != null) {
                                                                            id = ResourceIds.borderTitle;
                                                                            TextView borderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (borderTitle != null) {
                                                                                id = ResourceIds.borderSwitch;
                                                                                SwitchCompat borderSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                                if (borderSwitch != null) {
                                                                                    id = ResourceIds.footerRow;
                                                                                    LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (footerRow != null) {
                                                                                        // The children are passed in field order to the
                                                                                        // private constructor. A view added to the layout
                                                                                        // needs a new field, a constructor parameter in the
                                                                                        // matching position and a new nested lookup, or it
                                                                                        // stays unbound.
                                                                                        return new ColorSettingsBinding((FrameLayout) rootView, colorRow, colorTitle, pickerRow, pickerTitle, resetButton, previewRow, previewTitle, colorPanel, paletteList, alphaRow, alphaTitle, alphaSwitch, hexRow, hexTitle, shadowRow, shadowSwitch, borderRow, borderTitle, borderSwitch, footerRow);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName throws
        // Resources.NotFoundException if the saved id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ColorSettingsBinding inflate(LayoutInflater inflater) {
        // Convenience overload with no parent, so the root's XML layout params are not applied
        // until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    public static ColorSettingsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the return value is the layout root that bind requires, and
        // attaching happens afterwards through addView. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.colorSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root, which is the view to add to a hierarchy when inflate was called without
     * attaching.
     */
    public FrameLayout getRootView() {
        return rootView;
    }
}
