/*
 * Holds a track's title, file path and a mutable playing flag, which the adapter flips to choose
 * each row's icon and seek bar visibility.
 */
package player;

public class TrackItem{
    String title;
    String path;
    boolean playing;


    public TrackItem(String title, String path, boolean playing){
        this.title = title;
        this.path = path;
        this.playing = playing;
    }

    public boolean isPlaying(){
        return playing;
    }

    public void setPlaying(boolean playing){
        this.playing = playing;
    }

    public String getPath(){
        return path;
    }

    public String getTitle(){
        return title;
    }
}
