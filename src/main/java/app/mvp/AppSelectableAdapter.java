/*
 * Shows Realm records in one of three row styles, chosen by mode, and tracks one highlighted
 * position. Row taps, and in mode 2 taps on a per-row action icon, are pushed as adapter positions
 * into two private processors. Callers reach these through getItemClicks and getActionClicks.
 * setSelectedPosition moves the highlight and asks RecyclerView to rebind only the old and new
 * rows. bindItem then paints each background from selectedPosition.
 */
package app.mvp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import app.ids.ColorIds;
import app.ids.IconLoader;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.model.Record;

public class AppSelectableAdapter extends RealmRecyclerViewAdapter<Record, RecyclerView.ViewHolder> {
    PackageManager packageManager;
    IconLoader.Listener listener;
    /**
     * Fixed at construction and read by both onCreateViewHolder and bindItem. Only 0, 1 and 2 have
     * a layout, so any other value leaves the row view null.
     */
    int mode;
    private final PublishProcessor itemClickRelay = PublishProcessor.create();
    private final PublishProcessor actionClickRelay = PublishProcessor.create();
    /**
     * -1 means no row is highlighted.
     */
    int selectedPosition = -1;
    private Context context;

    public AppSelectableAdapter(Context context, OrderedRealmCollection<Record> data, boolean autoUpdate, IconLoader.Listener listener, int mode) {
        super(data, autoUpdate);
        this.listener = listener;
        packageManager = context.getPackageManager();
        this.mode = mode;
        this.context = context;
    }

    public static class ModeViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView labelView;
        public ImageView iconView;
        public ImageView actionView;

        public ModeViewHolder(View v) {
            super(v);
            itemView = v;
            labelView = (TextView) itemView.findViewById(app.ids.ResourceIds.label);
            iconView = (ImageView) itemView.findViewById(app.ids.ResourceIds.icon);
            actionView = (ImageView) itemView.findViewById(app.ids.ResourceIds.actionIcon);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((AppSelectableAdapter.ModeViewHolder)holder, i);
    }

    /**
     * Both streams emit Integer adapter positions. A PublishProcessor delivers only to subscribers
     * that exist at the time of the tap.
     */
    public Observable getActionClicks() {
        return this.actionClickRelay.toObservable();
    }

    public Observable getItemClicks() {
        return this.itemClickRelay.toObservable();
    }

    public void bindItem(ModeViewHolder holder, int i){
        final Record app = getItem(i);
        if (app != null){
            // Mode 0 sets only the label and mode 1 shows only the icon. Mode 2 adds the action
            // icon, tinted with actionEnabled when the record is active and gray otherwise.
            switch (mode){
                case 0:
                    RealmHelper.setLabel(app, context, holder.labelView);
                    break;
                case 1:

                    break;
                case 2:
                    RealmHelper.setLabel(app, context, holder.labelView);
                    holder.actionView.setColorFilter(app.isActive() ? ContextCompat.getColor(this.context, ColorIds.actionEnabled) : Color.GRAY);
                    holder.actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // holder.getAdapterPosition() is read when the tap happens, not captured at bind time
                            // as i is.
                            actionClickRelay.onNext(holder.getAdapterPosition());
                        }
                    });
                    break;
            }
            RealmHelper.setIcon(app, context, holder.iconView, packageManager, listener, true, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays correct after rows move. It
                    // can be NO_POSITION (-1) if the holder left the adapter before the tap.
                    itemClickRelay.onNext(holder.getAdapterPosition());
                }
            });
            int selected = selectedPosition;
            // Every bind sets a color, with 0 (transparent) for unselected rows, so a recycled
            // holder that was highlighted is cleared.
            holder.itemView.setBackgroundColor((i == selected ? context.getResources().getColor(ColorIds.selectedBackground) : 0));
        }
    }

    @Override
    public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (mode){
            case 0:
                v = LayoutInflater.from(context)
                        .inflate(LayoutIds.selectableItem, parent, false);
                break;
            case 1:
                v = LayoutInflater.from(context)
                        .inflate(LayoutIds.selectableIconItem, parent, false);
                break;
            case 2:
                v = LayoutInflater.from(context)
                        .inflate(LayoutIds.selectableActionItem, parent, false);
                break;
        }
        return new ModeViewHolder(v);
    }

    /**
     * Example: with row 2 selected, passing 5 stores 5 and rebinds rows 2 and 5. Passing 5 again
     * changes nothing. Passing -1 then clears the field and rebinds row 5 only.
     */
    public void setSelectedPosition(int selectedPosition){
        int oldPos = this.selectedPosition;
        if (selectedPosition == -1) {
            this.selectedPosition = selectedPosition;
            notifyItemChanged(oldPos);
        } else {
            if (oldPos != selectedPosition) {
                this.selectedPosition = selectedPosition;
                notifyItemChanged(oldPos);
                notifyItemChanged(selectedPosition);
            }
        }
    }
}
