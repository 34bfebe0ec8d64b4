/*
 * Activity that shows the audio dialog layout, finds its button and seek bar, and queries
 * AudioManager for the ringer mode and whether music is playing.
 */
package org.welvitra.recentappswitcher.dialogActivity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public class AudioDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.audioDialog);
        ImageButton button = (ImageButton) findViewById(ResourceIds.audioButton);
        SeekBar seekBar = (SeekBar) findViewById(ResourceIds.audioSeekBar);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.getRingerMode();
        audioManager.isMusicActive();
        // FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows behind it, while
        // touches inside still reach this dialog. Passing the same flag as the mask changes only
        // that bit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }
}
