/*
 * Lists the audio files in the SoundRecorder folder under the public Alarms directory, and lets
 * the user record a new one through RecordDialogFragment. onCreate binds the views and then calls
 * loadRecordings, which relies on recyclerView and emptyView already being set, and only then
 * checks permissions. The record button opens the dialog only once write-storage and record-audio
 * permissions are held. Otherwise that tap only requests the permissions. A save in the dialog
 * reloads the list, which builds a new TrackAdapter.
 */
package org.welvitra.recentappswitcher.recordDialog;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import java.io.File;
import java.util.ArrayList;

import org.welvitra.recentappswitcher.MyApplication;

import player.TrackAdapter;
import player.TrackItem;

public class RecordingListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    TrackAdapter adapter;
    /**
     * Rebuilt from scratch on each load, with one TrackItem per file in the folder.
     */
    private ArrayList recordings;
    private TextView emptyView;
    RecordDialogFragment recordDialog;


    /**
     * Static entry point used by the dialog's save callback to rescan the folder.
     */
    static void reloadRecordings(RecordingListActivity recordingListActivity) {
        recordingListActivity.loadRecordings();
    }

    private void loadRecordings() {
        recordings = new ArrayList<>();
        File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS);
        String audioPath = externalFilesDir.getAbsolutePath() + "/SoundRecorder";
        File directory = new File(audioPath);
        // listFiles returns null when the folder doesn't exist or can't be read, and that case
        // falls to the else branch, which shows the empty view.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                Log.d("Files", "FileName:" + file.getName());
                String fileName = file.getName();
                String trackPath = externalFilesDir.getAbsolutePath() + "/SoundRecorder/" + fileName;
                TrackItem track = new TrackItem(trackPath, fileName, false);
                recordings.add(track);
            }
            // An existing but empty folder leaves emptyView as it was, visible from onCreate,
            // while the list is also made visible.
            if (files.length > 0) {
                emptyView.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);
            showRecordings();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showRecordings() {
        // A new adapter replaces the old one each time, so any code holding the previous adapter
        // holds a stale one.
        adapter = new TrackAdapter(this, recordings);
        recyclerView.setAdapter(adapter);
    }

    public void showRecordDialog() {
        // When either check fails, this tap only requests permissions, with request code 10, and
        // the dialog doesn't open until a later tap.
        if (ContextCompat.checkSelfPermission(MyApplication.getAppContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MyApplication.getAppContext(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO"},
                    10);
        } else {
            recordDialog = RecordDialogFragment.newInstance("Record Audio");
            recordDialog.setMessage("Press for record");
            recordDialog.show(getFragmentManager(), "TAG");
            // The save action is attached after show has been called.
            recordDialog.setAction("Save", new RecordDialogFragment.SaveCallback() {
                @Override
                public void onSave(String s){
                    Toast.makeText(MyApplication.getAppContext(), "Save audio: "+s, Toast.LENGTH_LONG).show();
                    // reloadRecordings reassigns adapter, so refreshList runs on the freshly built
                    // adapter, not on the one shown before the save.
                    reloadRecordings(RecordingListActivity.this);
                    adapter.refreshList();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.recordingListActivity);
        recyclerView = (RecyclerView) findViewById(ResourceIds.recordingsRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        emptyView = (TextView) findViewById(ResourceIds.emptyText);
        final ImageView back = (ImageView) findViewById(ResourceIds.backButton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });
        final ImageView recordBtn = (ImageView) findViewById(ResourceIds.recordButton);
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
             showRecordDialog();
            }
        });
        // The empty view starts visible, and loadRecordings hides it only when the folder holds at
        // least one file.
        emptyView.setVisibility(View.VISIBLE);
        loadRecordings();
        // Runs after loadRecordings, so the first listing happens before any permission request
        // made here.
        requestPermissions();
    }

    public void requestPermissions() {
        // Asks, with request code 9, when read-storage or record-audio is not granted, and does
        // nothing when both are held.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MyApplication.getAppContext(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO"},
                    9);
        }
    }
}
