// Stand-in for the directory chooser's net.rdrei.android.dirchooser.DirectoryChooserActivity
// (served only as an AAR): lists the folders of the external storage, a tap on one opens it, "New
// folder" makes the configured folder in the one shown and opens it, and "Select" hands the folder
// shown back (one that can't be written only where the config allows it) with
// RESULT_CODE_DIR_SELECTED and its path under RESULT_SELECTED_DIR.
package net.rdrei.android.dirchooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectoryChooserActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    public static final String RESULT_SELECTED_DIR = "selected_dir";
    public static final int RESULT_CODE_DIR_SELECTED = 1;

    private File current = Environment.getExternalStorageDirectory();
    private final List<File> folders = new ArrayList<>();
    private TextView path;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DirectoryChooserConfig config = (DirectoryChooserConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(this);
        root.addView(path);
        Button newFolder = new Button(this);
        newFolder.setText("New folder");
        newFolder.setOnClickListener(v -> {
            File folder = new File(current, config == null ? "New folder" : config.newDirectoryName);
            if (folder.isDirectory() || folder.mkdirs()) show(folder);
        });
        root.addView(newFolder);
        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(v -> {
            if (!current.canWrite() && (config == null || !config.allowReadOnlyDirectory)) return;
            setResult(RESULT_CODE_DIR_SELECTED, new Intent().putExtra(RESULT_SELECTED_DIR, current.getAbsolutePath()));
            finish();
        });
        root.addView(select);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> show(folders.get(position)));
        root.addView(list);
        setContentView(root);
        show(current);
    }

    private void show(File folder) {
        current = folder;
        path.setText(folder.getAbsolutePath());
        folders.clear();
        File[] files = folder.listFiles(File::isDirectory);
        if (files != null) Collections.addAll(folders, files);
        Collections.sort(folders);
        adapter.clear();
        for (File f : folders) adapter.add(f.getName());
    }
}
