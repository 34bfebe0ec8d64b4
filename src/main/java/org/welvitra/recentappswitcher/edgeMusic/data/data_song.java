package org.welvitra.recentappswitcher.edgeMusic.data;

/**
 * A song as the music panel's sorter sees it: its title and artist.
 */
public class data_song {
    public String Title;
    public String Artist;
}
