/*
 * Sorts a list of AudioItem in place, ignoring case, by title for mode 0 or by path for mode 1,
 * and returns that same list. Any other mode returns null and leaves the list unsorted.
 */
package equalizer;

import android.content.Context;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import media.AudioItem;

public class PlaylistSorter {

    private class FirstFieldComparator implements Comparator<AudioItem> {
        public int compareFirstField(AudioItem song, AudioItem song2) {
            // Both titles are lowercased first, so "Song" and "song" compare equal and
            // Collections.sort, being stable, keeps them in input order; a null title throws
            // NullPointerException.
            return song.title.toLowerCase().compareTo(song2.title.toLowerCase());
        }

        public int compare(AudioItem song, AudioItem song2) {
            return compareFirstField(song, song2);
        }
    }

    private class SecondFieldComparator implements Comparator<AudioItem> {
        public int compareSecondField(AudioItem song, AudioItem song2) {
            // Same case-insensitive rule as the title comparator, applied to the path field.
            return song.path.toLowerCase().compareTo(song2.path.toLowerCase());
        }

        public int compare(AudioItem song, AudioItem song2) {
            return compareSecondField(song, song2);
        }
    }

    private List sortByFirstField(List list) {
        Collections.sort(list, new FirstFieldComparator());
        return list;
    }

    private List sortBySecondField(List list) {
        Collections.sort(list, new SecondFieldComparator());
        return list;
    }

    public List sortList(Context context, List list, int i) {
        switch (i) {
            case 0:
                return sortByFirstField(list);
            case 1:
                return sortBySecondField(list);
            default:
                return null;
        }
    }
}
