package org.welvitra.recentappswitcher.folderSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.welvitra.recentappswitcher.R;

/**
 * The folder editor for the folder slot whose id it is started with. Its editing comes with its
 * own issue; for now it shows its screen.
 */
public class FolderSettingView extends AppCompatActivity {
    private static final String EXTRA_SLOT_ID = "slotId";

    public static Intent newIntent(Context context, String slotId) {
        return new Intent(context, FolderSettingView.class).putExtra(EXTRA_SLOT_ID, slotId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_setting);
    }
}
