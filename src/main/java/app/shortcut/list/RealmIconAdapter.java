/*
 * Shows a Realm collection of StageItem rows as icon tiles, using one of two inflated layouts
 * chosen by the mode integer. Mode 0 uses the label-and-icon layout and fills the label, while
 * mode 1 uses the alternate layout and sets only the icon. LabelIconViewHolder is also used by
 * AppListAdapter, which relies on its public label and icon fields.
 */
package app.shortcut.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.model.StageItem;
import io.reactivex.processors.PublishProcessor;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RealmIconAdapter extends RealmRecyclerViewAdapter<StageItem, RealmIconAdapter.LabelIconViewHolder> {

   int layoutMode = 0;
    PackageManager packageManager;
   CombinedPreferences iconCache;
    private  Context context;
    private PublishProcessor listener;
    public RealmIconAdapter(Context context, OrderedRealmCollection<StageItem> data,
                            boolean autoUpdate, PackageManager packageManager, CombinedPreferences
                                    iconCache, int mode) {
        // Auto-update is passed as false to the base adapter, so changes to the Realm data appear
        // only after the adapter is notified.
        super(data, false);
        this.packageManager = packageManager;
        this.iconCache = iconCache;
        this.layoutMode = mode;
        this.context = context;
    }

    @Override
    public LabelIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (layoutMode){
            case 0: view = LayoutInflater.from(context).inflate(LayoutIds.layoutLabelIcon, parent, false);
            break;
            case 1: view = LayoutInflater.from(context).inflate(LayoutIds.layoutLabelIconAlt, parent, false);
        }
        return new LabelIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LabelIconViewHolder holder, int position) {
        bindItem(holder, position);
    }



    public void bindItem(final LabelIconViewHolder holder, int position){
        final StageItem item = getItem(position);
        if (item != null) {
            if (layoutMode == 0) holder.label.setText(item.getLabel());
            // The final flag here is false, while AppListAdapter passes true, so the two lists
            // load icons with different settings.
            RealmHelper.loadAppIcon(item, context, holder.icon, packageManager, iconCache, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click emits the item only when a listener is present. With none, tapping a
                    // row has no effect.
                    if (listener != null) listener.onNext(item);
                }
            });
        }
    }

    public static class LabelIconViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView label;
        public ImageView icon;
        public LabelIconViewHolder(View view) {
            super(view);
            // This public field hides ViewHolder.itemView and holds the same root view that is
            // passed to the base constructor.
            itemView = view;
            label = itemView.findViewById(ResourceIds.itemLabel);
            icon = itemView.findViewById(ResourceIds.itemIcon);
        }
    }
}
