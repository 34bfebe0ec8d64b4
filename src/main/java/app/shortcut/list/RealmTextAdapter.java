/*
 * Shows a Realm collection of StageItem rows as an icon beside the item's name, in a compact or a
 * regular inflated layout. Binding loads the app icon, sets the name on an AutoScrollableTextView
 * in the given color, and routes row clicks to the PublishProcessor set through setListener. The
 * layout choice and the text color are fixed at construction and apply to every row.
 */
package app.shortcut.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.CombinedPreferences;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.model.StageItem;
import io.reactivex.processors.PublishProcessor;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import org.welvitra.recentappswitcher.edgeScreen.AutoScrollableTextView;

public class RealmTextAdapter extends RealmRecyclerViewAdapter<StageItem, RealmTextAdapter.TextViewHolder> {

    private static final String tag = RealmIconAdapter.class.getSimpleName();
    float scale;
    float density;
    PackageManager packageManager;
    CombinedPreferences iconCache;
    int textColor;
    private boolean compact;
    private  Context context;
    private PublishProcessor listener;
    public RealmTextAdapter(Context context, OrderedRealmCollection<StageItem> data, boolean autoUpdate, PackageManager packageManager, CombinedPreferences iconCache, float scale, float density, boolean compact, int textColor) {
        // autoUpdate goes straight to the Realm base adapter, which then refreshes rows by itself
        // when the collection changes.
        super(data, autoUpdate);
        this.scale = scale;
        this.density = density;
        this.packageManager = packageManager;
        this.iconCache = iconCache;
        this.context = context;
        this.compact = compact;
        this.textColor = textColor;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both layouts must contain the itemTextIcon and itemText ids, because TextViewHolder
        // looks up its icon and label by those ids.
        if (compact) view = LayoutInflater.from(context).inflate(LayoutIds.layoutIconTextCompact, parent, false);
        else view = LayoutInflater.from(context).inflate(LayoutIds.layoutIconText, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, int position) {
        bindItem(holder, position);
    }



    public void bindItem(final TextViewHolder holder, int position){
        final StageItem item = getItem(position);
        if (item != null) {
            RealmHelper.loadAppIcon(item, context, holder.icon, packageManager, iconCache, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onNext(item);
                }
            });
            // The text comes from getName, while RealmIconAdapter and RealmAppAdapter show
            // getLabel, so the wording for the same item can differ between these lists.
            holder.label.setText(item.getName());
            // The color is set on every bind of a non-null item, so a recycled row takes the
            // constructor's color rather than one left over from earlier.
            holder.label.setTextColor(textColor);
        }
    }

    public void setListener(PublishProcessor listener){
        this.listener = listener;
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public AutoScrollableTextView label;
        public ImageView icon;
        public TextViewHolder(View view) {
            super(view);
            itemView = view;
            icon = itemView.findViewById(ResourceIds.itemTextIcon);
            label = itemView.findViewById(ResourceIds.itemText);
        }
    }
}
