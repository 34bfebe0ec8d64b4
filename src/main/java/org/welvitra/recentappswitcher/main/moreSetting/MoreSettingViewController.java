package org.welvitra.recentappswitcher.main.moreSetting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.welvitra.recentappswitcher.R;

/**
 * The more-settings screen that the "settings" launcher shortcut opens. Its rows come with its own
 * issue; for now it shows its screen.
 */
public class MoreSettingViewController extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_setting);
    }
}
