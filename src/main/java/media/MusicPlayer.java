package media;

import android.media.MediaPlayer;

import java.io.IOException;

import equalizer.EqualizerController;

/**
 * Plays the music panel's tracks, one at a time, through the equalizer's preset. Playing the
 * track that plays pauses it, and playing it again goes on.
 */
public class MusicPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final EqualizerController equalizer = new EqualizerController();
    private String current;

    /** 0 when the track plays now; 1 when it was playing and is paused; -1 when it can't be played. */
    public int play(String path) {
        if (path.equals(current)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                return 1;
            }
            mediaPlayer.start();
            return 0;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            current = path;
            return 0;
        } catch (IOException | IllegalStateException e) {
            current = null;
            return -1;
        }
    }

    /** Pauses the track that plays, or goes on with the one paused; false when none is left playing. */
    public boolean toggle() {
        return current != null && play(current) == 0;
    }

    public void setEqualizerPreset(int preset) {
        equalizer.applyPreset(mediaPlayer.getAudioSessionId(), preset);
    }

    public int getPosition() {
        return current != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return current != null ? mediaPlayer.getDuration() : 0;
    }

    public String getCurrent() {
        return current;
    }

    public void release() {
        equalizer.release();
        mediaPlayer.release();
    }
}
