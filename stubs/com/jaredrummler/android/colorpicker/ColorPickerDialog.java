// Stand-in for the colour picker's com.jaredrummler.android.colorpicker.ColorPickerDialog (served only as an AAR): a dialog of preset swatches whose pick goes to the host's ColorPickerDialogListener.
package com.jaredrummler.android.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class ColorPickerDialog extends DialogFragment {
    public static final int[] MATERIAL_COLORS = {
        0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688,
        0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF607D8B
    };
    private int color;

    public static Builder newBuilder() {
        return new Builder();
    }

    private ColorPickerDialogListener listener() {
        return getActivity() instanceof ColorPickerDialogListener ? (ColorPickerDialogListener) getActivity() : null;
    }

    /**
     * Only the preset swatches are offered, and a tapped swatch is not marked, whereas the
     * library's dialog marks the pick and can switch to a custom colour editor.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int id = args.getInt("id");
        int[] presets = args.getIntArray("presets");
        color = args.getInt("color");
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(6);
        grid.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return presets.length; }
            @Override public Object getItem(int position) { return presets[position]; }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                ColorPanelView panel = new ColorPanelView(parent.getContext());
                panel.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 96));
                panel.setColor(presets[position]);
                return panel;
            }
        });
        grid.setOnItemClickListener((parent, view, position, rowId) -> color = presets[position]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(grid)
                .setPositiveButton(args.getInt("selectedButtonText"), (DialogInterface d, int which) -> {
                    if (listener() != null) listener().onColorSelected(id, color);
                });
        if (args.getInt("dialogTitle") != 0) builder.setTitle(args.getInt("dialogTitle"));
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener() != null) listener().onDialogDismissed(getArguments().getInt("id"));
    }

    public static final class Builder {
        private final Bundle args = new Bundle();

        Builder() {
            args.putIntArray("presets", MATERIAL_COLORS);
            args.putInt("selectedButtonText", android.R.string.ok);
        }

        public Builder setDialogId(int dialogId) {
            args.putInt("id", dialogId);
            return this;
        }

        public Builder setColor(int color) {
            args.putInt("color", color);
            return this;
        }

        public Builder setPresets(int[] presets) {
            args.putIntArray("presets", presets);
            return this;
        }

        /**
         * This, setPresetsButtonText and setShowAlphaSlider only store a value that onCreateDialog
         * never reads, whereas the library's dialog uses them for its button texts and its alpha
         * slider.
         */
        public Builder setCustomButtonText(int customButtonText) {
            args.putInt("customButtonText", customButtonText);
            return this;
        }

        public Builder setPresetsButtonText(int presetsButtonText) {
            args.putInt("presetsButtonText", presetsButtonText);
            return this;
        }

        public Builder setDialogTitle(int dialogTitle) {
            args.putInt("dialogTitle", dialogTitle);
            return this;
        }

        public Builder setShowAlphaSlider(boolean showAlphaSlider) {
            args.putBoolean("alpha", showAlphaSlider);
            return this;
        }

        public Builder setSelectedButtonText(int selectedButtonText) {
            args.putInt("selectedButtonText", selectedButtonText);
            return this;
        }

        public void show(FragmentActivity activity) {
            ColorPickerDialog dialog = new ColorPickerDialog();
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
        }
    }
}
