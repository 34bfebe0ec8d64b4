/*
 * Lets the user pick two spacings with seek bars running from 0 to MAX_SPACING, where each bar's
 * listener updates its own label and the LineView preview of the other direction. newInstance
 * stores the starting values in the fragment arguments, and onCreateDialog binds the views and
 * loads those values into the bars. OK passes both current progress values to the hosting activity
 * through SpacingCallback. Cancel passes nothing, so the stored values stay as they were.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import org.welvitra.recentappswitcher.R;

/**
 * Sets the space between merged images, in pixels: between images side by side and between
 * stacked ones, each shown as a line of that width. OK hands both to the activity.
 */
public class ImageSpacingDialog extends DialogFragment {
    /**
     * Upper end of both bars. SeekBar clamps setProgress to its max, so a stored spacing of 150
     * opens as 100 and is saved as 100 on OK.
     */
    static final int MAX_SPACING = 100;

    /**
     * The hosting activity must implement this, because the OK handler casts getActivity() to it.
     * Any other host fails with a ClassCastException when OK is pressed.
     */
    interface SpacingCallback {
        void onSpacingChosen(int horizontal, int vertical);
    }

    SeekBar horizontalSeek;
    TextView horizontalLabel;
    SeekBar verticalSeek;
    TextView verticalLabel;
    LineView verticalLine;
    LineView horizontalLine;

    /**
     * The values go into the arguments Bundle rather than into fields because the framework
     * restores a fragment's arguments when it recreates the fragment.
     */
    static ImageSpacingDialog newInstance(int horizontal, int vertical) {
        ImageSpacingDialog dialog = new ImageSpacingDialog();
        Bundle args = new Bundle();
        args.putInt("horizontal", horizontal);
        args.putInt("vertical", vertical);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_image_spacing, null);
        // Binding must come before the listener setup below, which dereferences the bound seek
        // bars, labels and lines.
        ButterKnife.bind(this, view);
        // Side by side images are parted by a vertical gap, stacked ones by a horizontal one.
        horizontalSeek.setMax(MAX_SPACING);
        horizontalSeek.setOnSeekBarChangeListener(new ImageSizingDialog.Changed(() -> {
            horizontalLabel.setText(getString(R.string.merge_spacing_horizontal, horizontalSeek.getProgress()));
            verticalLine.setLineWidth(horizontalSeek.getProgress());
        }));
        verticalSeek.setMax(MAX_SPACING);
        verticalSeek.setOnSeekBarChangeListener(new ImageSizingDialog.Changed(() -> {
            verticalLabel.setText(getString(R.string.merge_spacing_vertical, verticalSeek.getProgress()));
            horizontalLine.setLineWidth(verticalSeek.getProgress());
        }));
        horizontalSeek.setProgress(getArguments().getInt("horizontal"));
        verticalSeek.setProgress(getArguments().getInt("vertical"));
        // The labels are filled here straight from the loaded progress, so they show the start
        // values before any bar is moved.
        horizontalLabel.setText(getString(R.string.merge_spacing_horizontal, horizontalSeek.getProgress()));
        verticalLabel.setText(getString(R.string.merge_spacing_vertical, verticalSeek.getProgress()));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.merge_spacing_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((SpacingCallback) getActivity())
                        .onSpacingChosen(horizontalSeek.getProgress(), verticalSeek.getProgress()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
