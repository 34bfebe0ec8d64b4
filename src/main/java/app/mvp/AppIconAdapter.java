/*
 * Shows Realm records as bare icons. onCreateViewHolder builds each cell in code as a FrameLayout
 * that wraps a square ImageView. bindItem fills the cell through RealmHelper.setIcon and sends
 * taps to the caller's clickRelay. The records come from the RealmRecyclerViewAdapter superclass,
 * which redraws on collection changes when autoUpdate is set. refreshActions lets a caller redraw
 * only the rows that hold certain action items, without rebuilding the list.
 */
package app.mvp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.processors.PublishProcessor;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import app.ids.IconLoader;
import app.ids.RealmHelper;
import app.model.Record;

public class AppIconAdapter extends RealmRecyclerViewAdapter<Record, RecyclerView.ViewHolder>{
    PackageManager packageManager;
    IconLoader.Listener listener;
    float sizeScale;
    float aspectRatio;
    /**
     * Owned by the caller. Every icon tap pushes the tapped Record into it, so subscribers receive
     * records, not positions.
     */
    PublishProcessor clickRelay;
    Context context;

    public AppIconAdapter(Context context, OrderedRealmCollection<Record> data, boolean autoUpdate, IconLoader.Listener listener,
                          float sizeScale, float aspectRatio, PublishProcessor clickRelay) {
        super(data, autoUpdate);
        this.listener = listener;
        packageManager = context.getPackageManager();
        this.sizeScale = sizeScale;
        this.aspectRatio = aspectRatio;
        this.clickRelay = clickRelay;
        this.context = context;
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView iconView;

        public IconViewHolder(View v) {
            super(v);
            itemView = v;
            iconView = (ImageView) itemView.findViewById(app.ids.ResourceIds.icon);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((AppIconAdapter.IconViewHolder)holder, i);
    }

    /**
     * The click listener is set again on each bind, because a recycled holder would otherwise emit
     * the record it showed before. When getItem yields null the holder is not rebound and keeps
     * its earlier icon and listener.
     */
    public void bindItem(IconViewHolder holder, int i){
        final Record app = getItem(i);
        if (app != null){
            RealmHelper.setIcon(app, context, holder.iconView, packageManager, listener, false, true);
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRelay.onNext(app);
                }
            });
        }
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        ImageView iconView = new ImageView(context);
        // Width and height are both 48 * sizeScale * aspectRatio pixels, and the int cast
        // truncates. For example, sizeScale 1.2 and aspectRatio 0.9 give 51.84, so the icon is 51
        // by 51.
        iconView.setLayoutParams(new ViewGroup.LayoutParams((int)(48 * sizeScale * aspectRatio),
                (int)(48 * sizeScale * aspectRatio)));
        iconView.setId(app.ids.ResourceIds.icon);
        FrameLayout holderView = new FrameLayout(context);
        holderView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The icon stays unclickable only until bindItem runs, because setOnClickListener makes a
        // view clickable again.
        iconView.setClickable(false);
        iconView.setFocusable(false);
        holderView.addView(iconView);
        holderView.setClickable(false);
        holderView.setFocusable(false);
        return new IconViewHolder(holderView);
    }

    /**
     * Scans every index of the live data and calls notifyItemChanged only for matching rows, so
     * the other rows keep their bound views. With null data it does nothing.
     */
    public void refreshActions(){
        if (getData() != null){
            for (int x = 0; x < getData().size(); x++){
                Record item = getData().get(x);
                // Only action items with codes 0, 1, 3, 15 or 16 are passed to notifyItemChanged. getType() must
                // not return null at either level (getType() of the record, getType() of its item).
                if (item != null && item.getType().equals("item_") && item.getStage1Item() != null && item.getStage1Item().getType().equals("action_")
                        && (item.getStage1Item().getPriority() == 0 || item.getStage1Item().getPriority() == 1 || item.getStage1Item().getPriority() == 15 || item.getStage1Item().getPriority() == 3 || item.getStage1Item().getPriority() == 16)){
                    notifyItemChanged(x);
                }
            }
        }
    }
}
