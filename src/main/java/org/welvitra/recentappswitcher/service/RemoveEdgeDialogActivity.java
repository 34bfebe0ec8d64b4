/*
 * Hosts an alert dialog with a seek bar for the remove-edge timeout in seconds, stored in private
 * shared preferences. The activity finishes when the dialog is dismissed. onCreate shows the
 * dialog before looking up its views and fills them from the stored value. It then updates the
 * label while the bar moves and writes the value when the user releases the bar.
 */
package org.welvitra.recentappswitcher.service;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

/**
 * Dialog for setting the remove edge time.
 */

public class RemoveEdgeDialogActivity extends AppCompatActivity {

    //shows the saved remove edge time and moves the seek bar to it
    private void updateTimeDisplay(SeekBar seekBar, TextView text) {
        int timeOut;
        try {
            SharedPreferences sharedPref = getSharedPreferences(
                    "org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE);
            // Defaults to 10 when nothing is stored, so a fresh install shows "10s" with the bar
            // at 10.
            timeOut = sharedPref.getInt("remove_edge_time_key"
                    , 10);
            text.setText(timeOut + "s");
            // Runs before the change listener is attached, so this does not fire
            // onProgressChanged. setProgress clamps to the bar's range, while the label keeps the
            // stored number.
            if (seekBar != null) seekBar.setProgress(timeOut);
        } catch (Exception e) {
            // Any failure here, such as a null text view, is only logged, and the views keep their
            // layout values.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.setView(LayoutIds.layoutRemoveEdgeDialog).setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        }).create();
        // show() must come first: AlertDialog installs its custom view only when shown, so
        // findViewById before this would return null.
        dialog.show();

        final TextView timeText = (TextView) dialog.findViewById(ResourceIds.removeEdgeTimeText);
        final SeekBar seekBar = (SeekBar) dialog.findViewById(ResourceIds.removeEdgeTimeSeekBar);
        updateTimeDisplay(seekBar, timeText);

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Tracks the last reported value only for the label; saving reads
                // seekBar.getProgress() directly.
                int progress = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progressValue,
                                              boolean fromUser) {
                    progress = progressValue;
                    String text = progress + "s";
                    timeText.setText(text);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Saves only when a touch drag ends. The file name and key must match
                    // updateTimeDisplay so the next opening reads the value back. apply() writes
                    // asynchronously.
                    getSharedPreferences("org.welvitra.recentappswitcher.shared"
                            , Context.MODE_PRIVATE).edit().putInt("remove_edge_time_key", seekBar.getProgress()).apply();
                }
            });
        }

    }


}
