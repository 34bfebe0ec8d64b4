/*
 * Binds a list of TrackItem to rows with a play button, a title label and a seek bar, and plays
 * one track at a time through a single MediaPlayer shared by all rows. A click stops the current
 * track and either leaves playback off (same row) or starts the clicked one, updating item flags
 * and asking RecyclerView to rebind the affected rows. Binding a playing row shows its seek bar
 * and starts a 100 ms polling loop that copies the player position into it. The adapter fields
 * player, playing and playingPosition are the shared playback state every holder reads and writes.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;

import java.io.IOException;
import java.util.ArrayList;

public class TrackAdapter extends RecyclerView.Adapter {

    /**
     * Caller's list; the click handlers change each item's playing flag in place.
     */
    private ArrayList<TrackItem> tracks;
    /**
     * True between a successful start in playTrack and the next releasePlayer.
     */
    private boolean playing = false;
    /**
     * Row of the last click; -1 until the first click.
     */
    private int playingPosition = -1;
    /**
     * Shared by all holders; releasePlayer sets it to null.
     */
    private MediaPlayer player;
    private Context context;

    public TrackAdapter(Context context, ArrayList<TrackItem> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new TrackViewHolder(LayoutInflater.from(context).inflate(LayoutIds.trackItem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) viewHolder;
        bindItem(trackViewHolder, position);
    }

    public void bindItem(TrackViewHolder trackViewHolder, int position) {
        updateItem(trackViewHolder, position);
    }

    private void updateItem(TrackViewHolder trackViewHolder, final int position) {
        TrackItem trackItem = tracks.get(position);
        // The label shows getPath, while playback uses getTitle as its data source.
        trackViewHolder.titleView.setText(trackItem.getPath());

        if (trackItem.isPlaying()) {
            trackViewHolder.playButton.setImageResource(DrawableIds.playingIcon);
            // Animates the seek bar's visibility change within the row.
            TransitionManager.beginDelayedTransition((ViewGroup) trackViewHolder.itemView);
            trackViewHolder.seekBar.setVisibility(View.VISIBLE);
            // Starts the polling loop that drives this row's seek bar from the shared player.
            trackViewHolder.startProgressUpdates(trackViewHolder);
        } else {
            trackViewHolder.playButton.setImageResource(DrawableIds.stoppedIcon);
            TransitionManager.beginDelayedTransition((ViewGroup) trackViewHolder.itemView);
            trackViewHolder.seekBar.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled holder's seek bar always seeks the shared player.
        trackViewHolder.setupSeekBar(trackViewHolder);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public void refreshList() {
        // Rebinds every row, refreshing icons and seek bar visibility from the item flags.
        notifyDataSetChanged();
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder {
        ImageView playButton;
        TextView titleView;
        SeekBar seekBar;
        private String sourcePath;

        private int lastPosition = 0;
        /**
         * Bound to the main looper, so seek bar updates run on the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Holder whose seek bar the polling runnable updates; replaced on each
         * startProgressUpdates call.
         */
        TrackViewHolder other;

        Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                startProgressUpdates(other);
            }
        };

        public TrackViewHolder(View itemView) {
            super(itemView);
            playButton = itemView.findViewById(ResourceIds.playButton);
            seekBar = itemView.findViewById(ResourceIds.seekBar);
            titleView = itemView.findViewById(ResourceIds.trackTitle);

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Returns -1 for a row being removed; tracks.get then throws and the catch
                        // below swallows it.
                        int currentPosition = getAdapterPosition();
                        TrackItem currentTrack = tracks.get(currentPosition);
                        // This value becomes the MediaPlayer data source in playTrack.
                        sourcePath = currentTrack.getTitle();

                        if (playing) {
                            // Stops the current track before deciding between stop and switch.
                            releasePlayer();
                            // Clicking the row that is already playing only stops it; the early
                            // return leaves playingPosition on that row.
                            if (currentPosition == playingPosition) {
                                currentTrack.setPlaying(false);
                                releasePlayer();
                                notifyItemChanged(currentPosition);
                                return;
                            } else {
                                // Clears every flag first, so only the clicked row shows as
                                // playing; e.g. row 2 playing, click row 5: release, all flags
                                // off, row 5 on, then play.
                                resetPlayingFlags();
                                currentTrack.setPlaying(true);
                                notifyItemChanged(currentPosition);
                                playTrack(currentTrack, currentPosition);
                            }
                        } else {
                            String isPlayin;
                            // Nothing is playing, but the item's flag may still say it is; in that
                            // case the click only clears it.
                            if (currentTrack.isPlaying()) {
                                currentTrack.setPlaying(false);
                                releasePlayer();
                                isPlayin = "True";
                            } else {
                                playTrack(currentTrack, currentPosition);
                                currentTrack.setPlaying(true);
                                seekBar.setMax(player.getDuration());
                                isPlayin = "False";
                            }
                            Log.d("isPlayin", isPlayin);
                            notifyItemChanged(currentPosition);
                        }
                        // Records the clicked row for both the start path and the flag-clearing
                        // path.
                        playingPosition = currentPosition;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        private void resetPlayingFlags() {
            for (int i = 0; i < tracks.size(); i++) {
                tracks.get(i).setPlaying(false);
                tracks.set(i, tracks.get(i));
            }
            // Rebinds all rows so any row still drawn as playing is reset.
            notifyDataSetChanged();
        }

        private void startProgressUpdates(TrackViewHolder trackViewHolder) {
            other = trackViewHolder;

            int progress = 0;
            if (player != null) {
                // MediaPlayer positions and durations are milliseconds, so the seek bar works in
                // milliseconds too.
                progress = player.getCurrentPosition();
                trackViewHolder.seekBar.setMax(player.getDuration());
                trackViewHolder.seekBar.setProgress(progress);
                this.lastPosition = progress;
            }
            // Reposts itself whether or not a player exists, so the loop keeps running after
            // playback ends.
            handler.postDelayed(progressUpdater, 100); // Update every 100ms

        }

        private void playTrack(TrackItem trackItem, int position) {
            try {
                player = new MediaPlayer();
                // sourcePath was set from the clicked item's title just before this call.
                player.setDataSource(sourcePath);
                // prepare() is synchronous, so this click blocks until the source is ready.
                player.prepare();
                player.start();
                seekBar.setMax(player.getDuration());
                // Set only after start succeeds; on an IOException the flag keeps its earlier
                // value.
                playing = true;

                // Completion resets the item flag and its row and lets the player go, so the next
                // click on any row plays its track.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        trackItem.setPlaying(false);
                        releasePlayer();
                        notifyItemChanged(position);
                    }
                });
            } catch (IOException e) {
                // Only IOException is handled here; other exceptions reach the click handler's
                // catch.
                Log.e("LOG_TAG", "prepare() failed");
            }
        }

        private void releasePlayer() {
            try {
                // With a null player this throws NullPointerException, which is caught below and
                // leaves playing unchanged.
                player.release();
                player = null;
                playing = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setupSeekBar(final TrackViewHolder trackViewHolder) {
            trackViewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser filters out the setProgress calls of the polling loop, so only
                    // drags seek the player.
                    if (player != null && fromUser) {
                        player.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }
}
