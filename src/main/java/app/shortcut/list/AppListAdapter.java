/*
 * Shows a plain List of StageItem rows in a RecyclerView, reusing RealmIconAdapter's
 * label-and-icon holder and layout. Each bound row shows the item's name, loads its icon through
 * RealmHelper with the final flag true, and forwards a row click to the PublishProcessor given at
 * construction. setItems swaps the whole list and redraws every row, and getItemCount and
 * getFirstItem treat a null list as empty.
 */
package app.shortcut.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.model.StageItem;
import io.reactivex.processors.PublishProcessor;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RealmIconAdapter.LabelIconViewHolder>{
    Context context;
    List items;
    CombinedPreferences iconCache;
    PackageManager packageManager;
    PublishProcessor listener;

    public AppListAdapter(Context context, List items, PackageManager packageManager, CombinedPreferences
            iconCache, PublishProcessor listener){
        this.listener = listener;
        this.context = context;
        this.items = items;
        this.packageManager = packageManager;
        this.iconCache = iconCache;
    }

    public StageItem getFirstItem(){
        // Returns null for a null or empty list, so callers must check the result before use.
        if (items != null && items.size() > 0) return (StageItem) items.get(0);
        else return null;
    }

    public void bindItem(RealmIconAdapter.LabelIconViewHolder holder, int position){
        // Each element is cast to StageItem, so any other type fails here with a
        // ClassCastException. A null element sets nothing, and the recycled holder keeps its
        // earlier text and click handler.
        StageItem item = (StageItem) items.get(position);
        if (item != null) {
            holder.label.setText(item.getName());
            RealmHelper.loadAppIcon(item, context, holder.icon, packageManager, iconCache, true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onNext(item);
                }
            });
        }
    }

    @Override
    public RealmIconAdapter.LabelIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.layoutLabelIcon, parent, false);
        return new RealmIconAdapter.LabelIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RealmIconAdapter.LabelIconViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    public void setItems(List items){
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
