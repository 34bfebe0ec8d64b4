/*
 * Sorts a song list in place, by title or by artist, and hands back the same list object. sort
 * picks one of two private helpers from a numeric position, and each helper runs Collections.sort
 * with a case-insensitive comparator.
 */
package org.welvitra.recentappswitcher.edgeMusic.tools;

import android.content.Context;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.welvitra.recentappswitcher.edgeMusic.data.data_song;

public class ListSorter {
    /**
     * Position 0 sorts by title and 1 sorts by artist. Any other value leaves the list untouched
     * and returns null, so callers must handle null.
     */
    public List<data_song> sort(Context context, List<data_song> mSongList, int position){
        List<data_song> list = null;
        switch (position){
            case 0: list = sortSongsByTitle(mSongList);break;
            case 1: list = sortSongsByArtist(mSongList);break;
        }
        return list; }

    private List<data_song> sortSongsByTitle(List<data_song> mSongList) {
        Collections.sort(mSongList, new TitleSorter());
        return mSongList;
    }

    private List<data_song> sortSongsByArtist(List<data_song> mSongList) {
        Collections.sort(mSongList, new ArtistSorter());
        return mSongList;
    }

    private class TitleSorter implements Comparator<data_song>{

        @Override
        public int compare(data_song one, data_song other) {
            // Both titles are lowercased before comparing, so the same title in different case
            // ties. A null Title throws NullPointerException.
            return one.Title.toLowerCase().compareTo(other.Title.toLowerCase());
        }
    }
    private class ArtistSorter implements Comparator<data_song>{

        @Override
        public int compare(data_song one, data_song other) {
            return one.Artist.toLowerCase().compareTo(other.Artist.toLowerCase());
        }
    }
}
