package org.welvitra.recentappswitcher.eraserphoto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.welvitra.recentappswitcher.R;

/**
 * The eraser editor that the sticker list opens. Its editing comes with its own issue; for now it
 * shows its screen.
 */
public class MainEraserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_eraser);
    }
}
