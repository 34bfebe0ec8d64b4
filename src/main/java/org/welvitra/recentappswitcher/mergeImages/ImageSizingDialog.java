/*
 * Builds the save-options dialog from the merged image's width and height, kept in the fragment
 * arguments. Two seek bars give 1 to 100 by adding one to their progress. The spinner decides
 * whether the quality controls show. Save reads the scale, the format and the quality and hands
 * them to the host activity through SizingCallback.
 */
package org.welvitra.recentappswitcher.mergeImages;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import org.welvitra.recentappswitcher.R;

/**
 * Asks how the merged image is saved: its scale (1 to 100 % of the merged size, shown as the
 * width and height it gives), its format, and for the lossy formats the quality. Save hands the
 * choice to the activity.
 */
public class ImageSizingDialog extends DialogFragment {
    /** The formats in the order of R.array.merge_formats. */
    static final Bitmap.CompressFormat[] FORMATS = {Bitmap.CompressFormat.PNG, Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.WEBP};

    /**
     * The host activity must implement this, since Save casts getActivity() to it.
     */
    interface SizingCallback {
        void onSizeChosen(int scale, Bitmap.CompressFormat format, int quality);
    }

    TextView inputWidth;
    TextView inputHeight;
    SeekBar inputScaleSeek;
    TextView inputScaleLabel;
    Spinner formatSpinner;
    TextView qualityTitle;
    SeekBar qualitySeeker;
    TextView qualityLabel;

    /**
     * The size goes into the arguments rather than fields, so showSize can still read it after the
     * fragment is recreated.
     */
    static ImageSizingDialog newInstance(int width, int height) {
        ImageSizingDialog dialog = new ImageSizingDialog();
        Bundle args = new Bundle();
        args.putInt("width", width);
        args.putInt("height", height);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_image_sizing, null);
        ButterKnife.bind(this, view);
        // Progress 0..99 maps to scale 1..100. The listener is attached before setProgress(99) so
        // that change runs showSize and shows 100 %.
        inputScaleSeek.setMax(99);
        inputScaleSeek.setOnSeekBarChangeListener(new Changed(this::showSize));
        inputScaleSeek.setProgress(99);
        qualitySeeker.setMax(99);
        qualitySeeker.setOnSeekBarChangeListener(new Changed(() -> qualityLabel.setText(String.valueOf(qualitySeeker.getProgress() + 1))));
        // Progress 89 gives a default quality of 90.
        qualitySeeker.setProgress(89);
        formatSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.merge_formats)));
        formatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                showQuality();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills the labels and quality visibility now, rather than depending on when the listeners
        // first fire.
        showSize();
        showQuality();
        // Save adds one to each seek bar's progress and picks the format by spinner position in
        // FORMATS. The quality is passed even for PNG. Cancel has no listener and only dismisses.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.merge_sizing_title)
                .setView(view)
                .setPositiveButton(R.string.merge_save, (dialog, which) -> ((SizingCallback) getActivity()).onSizeChosen(
                        inputScaleSeek.getProgress() + 1, FORMATS[formatSpinner.getSelectedItemPosition()], qualitySeeker.getProgress() + 1))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void showSize() {
        // For example, progress 49 gives scale 50. The label shows 50, and each side is the stored
        // size run through MainAffixActivity.scaled with 50.
        int scale = inputScaleSeek.getProgress() + 1;
        inputScaleLabel.setText(getString(R.string.merge_scale, scale));
        inputWidth.setText(getString(R.string.merge_width, MainAffixActivity.scaled(getArguments().getInt("width"), scale)));
        inputHeight.setText(getString(R.string.merge_height, MainAffixActivity.scaled(getArguments().getInt("height"), scale)));
    }

    /** PNG is lossless: it has no quality to set. */
    private void showQuality() {
        // Position 0 is PNG in FORMATS, so it hides the controls, while JPEG and WEBP show them.
        // GONE also frees their space in the layout.
        int visibility = formatSpinner.getSelectedItemPosition() > 0 ? View.VISIBLE : View.GONE;
        qualityTitle.setVisibility(visibility);
        qualitySeeker.setVisibility(visibility);
        qualityLabel.setVisibility(visibility);
    }

    /** Runs the action whenever the seek bar moves. */
    static final class Changed implements SeekBar.OnSeekBarChangeListener {
        private final Runnable action;

        Changed(Runnable action) {
            this.action = action;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs on every change, from the user or from setProgress alike, because fromUser is
            // not checked.
            action.run();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
