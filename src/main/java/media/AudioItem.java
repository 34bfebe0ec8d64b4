package media;

/**
 * A track on the device: its title, artist, length in ms and file.
 */
public class AudioItem {
    public String title;
    public String artist;
    public long duration;
    public String path;
}
