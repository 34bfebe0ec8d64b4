/*
 * RecordDialogFragment is a dialog that records microphone audio to an .m4a file. The
 * record_toggle button alternates between startRecording and stopRecording, with recorder being
 * null meaning idle. The positive button runs save, which stops recording and sets saved.
 * onDismiss runs on every close, including after save, and deletes the file unless saved is true.
 * Only the title is kept in the arguments. The message, label and callback are plain fields, so
 * they must be set before the dialog is built and are lost if the fragment is recreated.
 */
package org.welvitra.recentappswitcher.recordDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.welvitra.recentappswitcher.R;

/**
 * Records from the microphone into Alarms/SoundRecorder, the folder that RecordingListActivity
 * lists. Its button starts and stops the recording; the action button keeps it and hands its path
 * to the callback. Closed any other way, the dialog deletes what it recorded.
 */
public class RecordDialogFragment extends DialogFragment {
    private String message;
    private String actionLabel;
    private SaveCallback saveCallback;
    private MediaRecorder recorder;
    private File file;
    /**
     * saved is set only by save, and it is what stops onDismiss from deleting the file.
     */
    private boolean saved;

    public interface SaveCallback {
        void onSave(String path);
    }

    public static RecordDialogFragment newInstance(String title) {
        RecordDialogFragment fragment = new RecordDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAction(String label, SaveCallback callback) {
        actionLabel = label;
        saveCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.record_dialog, null);
        TextView messageView = view.findViewById(R.id.record_message);
        messageView.setText(message);
        Button toggle = view.findViewById(R.id.record_toggle);
        toggle.setOnClickListener(v -> {
            // The button label and message change only when recording actually started; a failed
            // start leaves the dialog as it was.
            if (recorder == null) {
                if (startRecording()) {
                    toggle.setText(R.string.recording_stop);
                    messageView.setText(file.getName());
                }
            } else {
                stopRecording();
                toggle.setText(R.string.recording_record);
            }
        });
        // The negative button has no listener, so it just closes the dialog and onDismiss deletes
        // any unsaved file.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setView(view)
                .setPositiveButton(actionLabel, (dialog, which) -> save())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** A new recording replaces one that was not kept. */
    private boolean startRecording() {
        // The result of mkdirs is not checked; if the folder is missing, prepare fails and the
        // catch below handles it.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS), "SoundRecorder");
        folder.mkdirs();
        if (file != null) file.delete();
        // The file name comes from the current time to the second, formatted with Locale.US so the
        // digits stay ASCII.
        file = new File(folder, "Record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".m4a");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            return true;
        } catch (IOException | RuntimeException e) {
            // Resetting recorder to null lets the next tap try to start again.
            recorder.release();
            recorder = null;
            file = null;
            return false;
        }
    }

    private void stopRecording() {
        // This is a no-op when idle, so save and onDismiss can both call it in turn.
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio came in: the file holds nothing
            if (file != null) file.delete();
            file = null;
        }
        recorder.release();
        recorder = null;
    }

    /** Keeps the recording, if one was made, and hands its path on. */
    private void save() {
        stopRecording();
        // When there is no file, because nothing was recorded or stop failed, saved stays false
        // and the callback is not called.
        if (file == null) return;
        saved = true;
        if (saveCallback != null) saveCallback.onSave(file.getAbsolutePath());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // For the positive button this runs after save, so saved is already true and the file is
        // kept.
        stopRecording();
        if (!saved && file != null) file.delete();
        super.onDismiss(dialog);
    }
}
