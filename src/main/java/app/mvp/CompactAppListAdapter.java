/*
 * Compact form of the icon-and-label list: rows come from the compactAppListItem layout. Each bind
 * sets the icon, tap listener, label and text color through RealmHelper, and a tap sends the
 * Record into the caller's clickRelay. Unlike AppIconAdapter and AppListAdapter it has no
 * refreshActions.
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

public class CompactAppListAdapter extends RealmRecyclerViewAdapter<Record, RecyclerView.ViewHolder> {
    private static final String TAG = AppIconAdapter.class.getSimpleName();

    PackageManager packageManager;
    IconLoader.Listener listener;
    float sizeScale;
    float aspectRatio;
    PublishProcessor clickRelay;
    Context context;
    int textColor;

    public CompactAppListAdapter(Context context, OrderedRealmCollection<Record> data, boolean autoUpdate, IconLoader.Listener listener,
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

    public static class CompactRowViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView iconView;
        public AutoScrollableTextView labelView;

        public CompactRowViewHolder(View v) {
            super(v);
            itemView = v;
            // The compact layout must hold listIcon and an AutoScrollableTextView under listLabel,
            // or the lookups return null or the cast throws.
            iconView = (ImageView) itemView.findViewById(app.ids.ResourceIds.listIcon);
            labelView = (AutoScrollableTextView) itemView.findViewById(app.ids.ResourceIds.listLabel);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((CompactAppListAdapter.CompactRowViewHolder)holder, i);
    }

    public void bindItem(CompactRowViewHolder holder, int i){
        final Record app = getItem(i);
        if (app != null){
            // All row state is rewritten on each bind so a recycled row shows only the current
            // record. A null record skips the bind and keeps the old content.
            RealmHelper.setIcon(app, context, holder.iconView, packageManager, listener, false, true);
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRelay.onNext(app);
                }
            });
            RealmHelper.setLabel(app, context, holder.labelView);
            // Applied on each bind, so every row uses the caller's color whichever record it
            // showed last.
            holder.labelView.setTextColor(textColor);
        }
    }

    @Override
    public CompactRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context)
                .inflate(app.ids.LayoutIds.compactAppListItem, viewGroup, false);
        return new CompactAppListAdapter.CompactRowViewHolder(v);
    }
}
