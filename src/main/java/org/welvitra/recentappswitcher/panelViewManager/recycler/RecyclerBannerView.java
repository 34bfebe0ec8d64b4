package org.welvitra.recentappswitcher.panelViewManager.recycler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welvitra.recentappswitcher.panelViewManager.EdgeManager;

/**
 * The panel manager's banner: one card per panel side by side, turning to the next card every
 * few seconds while the screen is shown (resume) and standing still while it is not (pause).
 */
public class RecyclerBannerView extends RecyclerView {
    private static final long TURN_MILLIS = 3000;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getItemCount() > 0) {
                showCard((current + 1) % getAdapter().getItemCount());
            }
            postDelayed(this, TURN_MILLIS);
        }
    };

    public RecyclerBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The cards of the panels; a card's check box stores its panel's flag under keys[position].
     */
    public void bindPanels(List<EdgeManager> panels, SharedPreferences.Editor editor, String[] keys) {
        setAdapter(new RecyclerBannerDemoAdpater(getContext(), panels, editor, keys));
    }

    /**
     * As bindPanels, then shows the card at position first.
     */
    public void bindPanelsAt(int position, List<EdgeManager> panels, SharedPreferences.Editor editor, String[] keys) {
        bindPanels(panels, editor, keys);
        showCard(position);
    }

    private void showCard(int position) {
        current = position;
        scrollToPosition(position);
    }

    public void pause() {
        removeCallbacks(turn);
    }

    public void resume() {
        removeCallbacks(turn);
        postDelayed(turn, TURN_MILLIS);
    }
}
