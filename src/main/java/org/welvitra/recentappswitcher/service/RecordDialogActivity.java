/*
 * Shows a record-audio dialog once both the storage-write and the audio-record permissions are
 * held; otherwise it requests both. The result handler either recreates the activity, so onCreate
 * takes the dialog branch, or finishes it. After a save the returned audio path is shown in a
 * toast and the activity finishes.
 */
package org.welvitra.recentappswitcher.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.welvitra.recentappswitcher.MyApplication;
import org.welvitra.recentappswitcher.recordDialog.RecordDialogFragment;

public class RecordDialogActivity extends AppCompatActivity {
    RecordDialogFragment recordDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both permissions must already be granted; if either one is missing, the request below
        // asks for both.
        if (ContextCompat.checkSelfPermission(MyApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MyApplication.getAppContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            recordDialog = RecordDialogFragment.newInstance("Record Audio");
            recordDialog.setMessage("Press for record");
            recordDialog.show(getFragmentManager(), "TAG");
            // Captured so the anonymous callback can use the activity as the toast context.
            final Context activity = this;
            // The save callback is set after show(). When the fragment calls onSave with a path,
            // the path is toasted and the activity finishes.
            recordDialog.setAction("Save", new RecordDialogFragment.SaveCallback() {
                @Override
                public void onSave(String audioPath) {
                    Toast.makeText(activity, "Save audio: " + audioPath, Toast.LENGTH_LONG).show();
                    finish();
                }
            });

        } else {
            // The result handler reads grantResults by position, so this order matters: storage
            // first, audio second.
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can come back empty if the request is interrupted. The length check below
        // then sends it to finish().
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both granted: onCreate runs again and shows the dialog; else there is nothing to show.
        if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) recreate();
        else finish();
    }
}
