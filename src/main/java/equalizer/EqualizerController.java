/*
 * Reads the names and indices of the equalizer presets once, using a short-lived MediaPlayer only
 * to get an audio session for a temporary Equalizer. applyPreset then swaps that Equalizer for one
 * bound to the caller's session, enables it and selects a preset index. release frees whichever
 * Equalizer is current. Exceptions during construction or preset application are printed, not
 * thrown, so the object can exist with a null equalizer or presets list.
 */
package equalizer;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;

import java.util.ArrayList;
import java.util.List;

public class EqualizerController {
    private Equalizer equalizer;
    private String logTag = "MPE";
    /**
     * Raw list of PresetEntry objects in index order; stays null if the Equalizer could not be
     * built.
     */
    private List presets;

    private class PresetEntry {
        String name;
        short index;
    }

    public EqualizerController() {
        try {
            MediaPlayer sessionPlayer = new MediaPlayer();
            try {
                equalizer = new Equalizer(0, sessionPlayer.getAudioSessionId());
            } finally {
                // The player is released in finally, so it is freed even when the Equalizer
                // constructor throws.
                sessionPlayer.release();
            }
            int i = 0;
            short numberOfPresets = equalizer.getNumberOfPresets();
            this.presets = new ArrayList();
            // Every preset is stored. With 10 presets, indices 0 to 9 are stored.
            while (i < numberOfPresets) {
                PresetEntry presetEntry = new PresetEntry();
                presetEntry.name = equalizer.getPresetName((short) i);
                presetEntry.index = (short) i;
                this.presets.add(presetEntry);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyPreset(int audioSessionId, int presetIndex) {
        try {
            if (equalizer != null) {
                // The previous Equalizer is released before it is replaced, so at most one is held
                // at a time.
                equalizer.release();
            }
            equalizer = new Equalizer(0, audioSessionId);
            equalizer.setEnabled(true);
            // The int index is narrowed to short, so it should be one of the indices stored in
            // presets.
            equalizer.usePreset((short) presetIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lets go of the last preset's Equalizer; the player calls it when it is released. */
    public void release() {
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
    }
}
