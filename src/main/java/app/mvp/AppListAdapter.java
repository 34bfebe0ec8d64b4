/*
 * Lists Realm records as inflated rows, each with an icon and an auto-scrolling label, and binds
 * every row through RealmHelper. A tap sends the tapped Record into the caller's clickRelay. Rows
 * come from the appListItem layout and data from the RealmRecyclerViewAdapter superclass.
 * refreshActions redraws only the rows that hold certain action items. Only the icon carries the
 * tap listener, not the whole row.
 */
package app.mvp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.processors.PublishProcessor;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import app.ids.IconLoader;
import app.ids.RealmHelper;
import app.model.Record;

import org.welvitra.recentappswitcher.edgeScreen.AutoScrollableTextView;

public class AppListAdapter extends RealmRecyclerViewAdapter<Record, RecyclerView.ViewHolder> {
    private static final String TAG = AppIconAdapter.class.getSimpleName();

    PackageManager packageManager;
    IconLoader.Listener listener;
    float sizeScale;
    float aspectRatio;
    PublishProcessor clickRelay;
    Context context;
    /**
     * Applied on every bind, so a recycled row never keeps a different color.
     */
    int textColor;

    public AppListAdapter(Context context, OrderedRealmCollection<Record> data, boolean autoUpdate, IconLoader.Listener listener,
                          float sizeScale, float aspectRatio, PublishProcessor clickRelay, int textColor) {
        super(data, autoUpdate);
        this.listener = listener;
        packageManager = context.getPackageManager();
        this.sizeScale = sizeScale;
        this.aspectRatio = aspectRatio;
        this.clickRelay = clickRelay;
        this.context = context;
        this.textColor = textColor;
    }

    public static class AppRowViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView iconView;
        public AutoScrollableTextView labelView;

        public AppRowViewHolder(View v) {
            super(v);
            itemView = v;
            // The inflated layout must hold an ImageView under listIcon and an
            // AutoScrollableTextView under listLabel, or these casts fail.
            iconView = (ImageView) itemView.findViewById(app.ids.ResourceIds.listIcon);
            labelView = (AutoScrollableTextView) itemView.findViewById(app.ids.ResourceIds.listLabel);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((AppListAdapter.AppRowViewHolder)holder, i);
    }

    /**
     * Icon, click listener, label and color are all reset on each bind because holders are reused.
     * A null record leaves the holder untouched.
     */
    public void bindItem(AppRowViewHolder holder, int i){
        final Record app = getItem(i);
        if (app != null){
            RealmHelper.setIcon(app, context, holder.iconView, packageManager, listener, false, true);
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRelay.onNext(app);
                }
            });
            RealmHelper.setLabel(app, context, holder.labelView);
            holder.labelView.setTextColor(textColor);
        }
    }

    @Override
    public AppRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attachToRoot false the row takes its layout params from the RecyclerView without
        // being added to it, since RecyclerView adds rows itself.
        View v = LayoutInflater.from(context)
                .inflate(app.ids.LayoutIds.appListItem, viewGroup, false);
        return new AppListAdapter.AppRowViewHolder(v);
    }

    /**
     * Walks the whole live collection by index and redraws matching rows in place. Nothing happens
     * when getData returns null.
     */
    public void refreshActions(){
        if (getData() != null){
            for (int x = 0; x < getData().size(); x++){
                Record item = getData().get(x);
                // The same filter as AppIconAdapter: action items with codes 0, 1, 3, 15 or 16 are
                // passed to notifyItemChanged.
                if (item != null && item.getType().equals("item_") && item.getStage1Item() != null && item.getStage1Item().getType().equals("action_")
                        && (item.getStage1Item().getPriority() == 0 || item.getStage1Item().getPriority() == 1 || item.getStage1Item().getPriority() == 15 || item.getStage1Item().getPriority() == 3 || item.getStage1Item().getPriority() == 16)){
                    notifyItemChanged(x);
                }
            }
        }
    }
}
