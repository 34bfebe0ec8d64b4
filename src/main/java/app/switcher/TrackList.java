package app.switcher;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import equalizer.PlaylistSorter;
import media.AudioItem;

/**
 * The tracks on the device: the sound files of its music folder, with the title, artist and
 * length their tags give (the file's name when it has no title), sorted as the music panel is set
 * (0 by title, 1 by file). ready tells that they are read.
 */
public class TrackList {
    private static final String[] SOUND_FILES = {".mp3", ".m4a", ".aac", ".ogg", ".wav", ".flac", ".opus", ".amr"};

    public boolean ready;
    public List tracks = new ArrayList();

    public void load(Context context, int sortOrder) {
        List found = new ArrayList();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        for (File file : files != null ? files : new File[0]) {
            if (isSound(file.getName())) found.add(read(file));
        }
        new PlaylistSorter().sortList(context, found, sortOrder);
        tracks = found;
        ready = true;
    }

    private static boolean isSound(String name) {
        for (String ending : SOUND_FILES) {
            if (name.toLowerCase().endsWith(ending)) return true;
        }
        return false;
    }

    private static AudioItem read(File file) {
        AudioItem track = new AudioItem();
        track.path = file.getAbsolutePath();
        MediaMetadataRetriever tags = new MediaMetadataRetriever();
        try {
            tags.setDataSource(track.path);
            track.title = tags.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            track.artist = tags.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String length = tags.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (length != null) track.duration = Long.parseLong(length);
        } catch (RuntimeException e) {
            // a file whose tags can't be read keeps its name
        } finally {
            try {
                tags.release();
            } catch (java.io.IOException e) {
                // nothing was held
            }
        }
        if (track.title == null) track.title = file.getName().replaceFirst("\\.[^.]*$", "");
        if (track.artist == null) track.artist = "";
        return track;
    }
}
