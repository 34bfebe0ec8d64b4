/*
 * Shows the tracks of a TrackList in a ListView and starts playback through the NewServiceView
 * when a row is tapped. updateList copies dataSource.tracks into the list the item adapter shares,
 * installs that adapter and enables row clicks only when there are tracks. refreshPreservingScroll
 * wraps updateList to keep the scroll position, and refreshAdapters re-notifies both adapters on
 * the UI thread. The click handler reads dataSource.tracks by row index, so it relies on
 * updateList having copied the tracks in the same order. Each adapter turns an empty list into one
 * placeholder entry when notified.
 */
package app.switcher;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringResIds;

import media.AudioItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.welvitra.recentappswitcher.edgeService.NewServiceView;

public class AppListController {

    private List cachedItems = new ArrayList();
    private String label;

    private List items;
    private ItemAdapter adapter;

    private List infoItems;
    private InfoAdapter infoAdapter;

    private ListView listView;
    private TrackList dataSource;
    private NewServiceView service;
    private AdapterView.OnItemClickListener itemClickListener;

    public int refreshState;
    public int mode = 0;

    /**
     * Renders each AudioItem as title, artist and mm:ss duration, or a single no-tracks row while
     * showPlaceholder is set.
     */
    private class ItemAdapter extends ArrayAdapter {
        private Context context;
        private List items;
        private boolean showPlaceholder;

        public ItemAdapter(Context context, List list) {
            super(context, 0, list);
            this.context = context;
            this.items = list;
            this.showPlaceholder = false;
        }

        @Override // android.widget.Adapter, android.widget.ArrayAdapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (this.showPlaceholder) {
                View inflate = LayoutInflater.from(this.context).inflate(LayoutIds.emptyListItem, viewGroup, false);
                ((TextView) inflate.findViewById(ResourceIds.emptyText)).setText(StringResIds.noTracks);
                return inflate;
            }
            // A recycled view is reused only if it holds the track layout; a placeholder row lacks
            // trackTitle, so a new track row is inflated instead.
            if (view == null || view.findViewById(ResourceIds.trackTitle) == null) {
                view = LayoutInflater.from(this.context).inflate(LayoutIds.trackListItem, viewGroup, false);
            }
            if (this.items.get(i) == null) {
                return view;
            }
            TextView textView = (TextView) view.findViewById(ResourceIds.trackTitle);
            TextView textView2 = (TextView) view.findViewById(ResourceIds.trackArtist);
            TextView textView3 = (TextView) view.findViewById(ResourceIds.trackDuration);
            textView.setText(((AudioItem) this.items.get(i)).title);
            textView2.setText(((AudioItem) this.items.get(i)).artist);
            // Duration as mm:ss
            String str = formatTwoDigits(toIntChecked(TimeUnit.MILLISECONDS.toMinutes(((AudioItem) this.items.get(i)).duration))) + ":" + formatTwoDigits(toIntChecked(TimeUnit.MILLISECONDS.toSeconds(((AudioItem) this.items.get(i)).duration - (TimeUnit.MILLISECONDS.toMinutes(((AudioItem) this.items.get(i)).duration) * 60000))));
            // On API level 30 and above the computed text is replaced by "...".
            if (Build.VERSION.SDK_INT >= 30) {
                str = "...";
            }
            textView3.setText(str);
            return view;
        }

        @Override // android.widget.BaseAdapter
        public void notifyDataSetChanged() {
            // An empty list gets a single placeholder row
            if (this.items.size() == 0) {
                this.showPlaceholder = true;
                this.items.add(new AudioItem());
            } else if (((AudioItem) this.items.get(0)).title != null) {
                this.showPlaceholder = false;
            }
            super.notifyDataSetChanged();
        }
    }

    /**
     * Companion adapter whose getView returns the supplied view unchanged; it keeps one false
     * selection flag per item and applies the same placeholder rule, using a null entry.
     */
    private class InfoAdapter extends ArrayAdapter {
        private List items;
        public boolean showPlaceholder = false;
        private List selectionStates;

        public InfoAdapter(Context context, List list) {
            super(context, 0, list);
            this.items = list;
            this.selectionStates = new ArrayList();
        }

        @Override // android.widget.Adapter, android.widget.ArrayAdapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            return view;
        }

        @Override // android.widget.BaseAdapter
        public void notifyDataSetChanged() {
            // Flags are rebuilt before the placeholder is added, so an empty list ends with no
            // flags and one null item.
            this.selectionStates.clear();
            for (int i = 0; i < this.items.size(); i++) {
                this.selectionStates.add(Boolean.FALSE);
            }
            if (this.items.size() == 0) {
                this.showPlaceholder = true;
                this.items.add(null);
            } else if (this.items.get(0) != null) {
                this.showPlaceholder = false;
            }
            super.notifyDataSetChanged();
        }
    }

    public AppListController(NewServiceView newServiceView, ListView listView, TrackList trackList) {
        this.label = "VPM";
        this.listView = listView;
        this.dataSource = trackList;
        this.service = newServiceView;
        items = new ArrayList();
        adapter = new ItemAdapter(this.service, items);
        infoItems = new ArrayList();
        infoAdapter = new InfoAdapter(this.service, infoItems);
        this.itemClickListener = new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView adapterView, View view, int i, long j) {
                // Taps are ignored until the TrackList reports ready, and also while the service
                // has no player.
                if (dataSource.ready) {
                    ImageButton imageButton = (ImageButton) service.rootView.findViewById(ResourceIds.playButton);
                    if (service.player != null) {
                        // Row index i is used directly on dataSource.tracks; a return of 0 from
                        // play sets the play button to its true state, any other value to false.
                        int w = service.player.play(((AudioItem) dataSource.tracks.get(i)).path);
                        boolean z = false;

                        if (w == 0) {
                            z = true;
                        }

                        service.setPlayButtonState(imageButton, z);

                        // The EQPRE setting must parse as an int, or Integer.parseInt throws
                        // NumberFormatException here.
                        service.player.setEqualizerPreset(Integer.parseInt(service.settings.get("EQPRE")));

                        service.updateTrackInfo();
                        service.updateProgress(service.player.getPosition(), service.player.getDuration());

                    }
                }
            }
        };
    }

    /**
     * Pads values below 10 with a leading zero, e.g. 7 gives "07" and 42 gives "42".
     */
    private String formatTwoDigits(int i) {
        StringBuilder sb;
        String str;
        if (i - 10 < 0) {
            sb = new StringBuilder();
            str = "0";
        } else {
            sb = new StringBuilder();
            str = "";
        }
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Narrows a long to int, throwing IllegalArgumentException instead of letting the value wrap
     * around.
     */
    private static int toIntChecked(long value) {
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(value
                    + " cannot be cast to int without changing its value.");
        }
        return (int) value;
    }

    public void refreshAdapters() {
        // Posted to the UI thread because adapter notifications must run on it.
        this.service.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (infoAdapter != null) {
                    infoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void refreshPreservingScroll() {
        // setAdapter in updateList resets the list's scroll position, so the first visible row is
        // saved beforehand and restored afterwards.
        int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        updateList();
        this.listView.setSelection(firstVisiblePosition);
    }

    public void updateList() {
        this.refreshState = 5;
        // The item adapter shares this list, so clearing and refilling it changes what the adapter
        // shows.
        this.items.clear();
        this.items.addAll(this.dataSource.tracks);
        this.listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        // With no tracks the only row is the placeholder, so clicks are switched off to keep the
        // handler from indexing an empty track list.
        if (this.dataSource.tracks.size() == 0) {
            this.listView.setOnItemClickListener(null);
        } else {
            this.listView.setOnItemClickListener(this.itemClickListener);
        }
    }
}
