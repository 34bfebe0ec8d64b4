package org.welvitra.recentappswitcher.edgeMusic.tools;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the equalizer's preset names and applies a preset to a playback session.
 */
public class MediaPlayerEqualizer {
    private List<preset> presets = new ArrayList<preset>();
    private String selectedPreset;
    private String LOG_TAG = "MPE";

    private Equalizer eq;



    /**
     * Opens an equalizer on a new MediaPlayer's session only to read preset names. If this fails
     * before the list is built, presets stays empty.
     */
    public MediaPlayerEqualizer(){
        MediaPlayer mp = null;
        try{
            mp = new MediaPlayer();
            eq = new Equalizer(0, mp.getAudioSessionId());
            short numberOfPresets = eq.getNumberOfPresets();
            presets = new ArrayList<preset>();
            for(int i = 0; i < numberOfPresets; i++){
                preset preset1 = new preset();
                preset1.name = eq.getPresetName((short)i);
                preset1.val = (short)i;
                this.presets.add(preset1);
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (eq != null) {
                eq.release();
                eq = null;
            }
            if (mp != null) {
                mp.release();
            }
        }
    }

    /**
     * Each call releases the previous Equalizer, creates a new one at priority 0 on the given
     * session and replaces eq. The
     * preset index is cast to short. Failures are only printed.
     */
    public void setPreset(int sessionID , int preset){
        try{
            if (eq != null) {
                eq.release();
                eq = null;
            }
            eq = new Equalizer(0, sessionID);
            eq.setEnabled(true);
            eq.usePreset((short)preset);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the names in the order they were read, one per preset.
     */
    public List<String> getPresets(){
        List<String> ret = new ArrayList<String>();
        for(int i = 0; i < presets.size(); i++){
            Log.v(LOG_TAG, "ADDING: " + presets.get(i).name);
            ret.add(presets.get(i).name);
        }
        return ret;
    }

    private class preset{
        String name;
        short val;
    }

}
