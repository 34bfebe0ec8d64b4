/*
 * Binds a Realm collection of StageItem rows to a RecyclerView. Each bind sets the label and icon,
 * shows the check box only while a folder is set, and forwards a tap on the row to the relay that
 * clickEvents() exposes. Collections passed through setItems are watched, so any Realm change to
 * them redraws every row.
 */
package app.shortcut.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.CombinedPreferences;
import app.ids.RealmHelper;
import app.model.StageItem;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import org.welvitra.recentappswitcher.R;

/**
 * Rows of stored items (icon and label). With a folder set, each row's check box tells whether the
 * folder holds the item. A tapped row's item goes to clickEvents().
 */
public class AppListAdapter2 extends RecyclerView.Adapter<AppListAdapter2.ItemViewHolder> {
    private final Context context;
    private final PackageManager packageManager;
    private final PublishRelay<Object> itemClicks;
    private OrderedRealmCollection items;
    private RealmList folder;
    /**
     * One listener instance is shared by every setItems call, so the same object can be removed
     * from the old results.
     */
    private final RealmChangeListener changeListener = results -> notifyDataSetChanged();

    public AppListAdapter2(Context context, OrderedRealmCollection items, PackageManager packageManager,
                           CombinedPreferences preferences, PublishRelay<Object> itemClicks) {
        this.context = context;
        this.items = items;
        this.packageManager = packageManager;
        // Without a relay from the caller a private one is made, so taps still reach
        // clickEvents().
        this.itemClicks = itemClicks != null ? itemClicks : PublishRelay.create();
    }

    /** Live results: the rows follow them as they load and change, as Realm's adapters do. */
    public void setItems(OrderedRealmCollection items) {
        // Detaching from the old results stops them from redrawing this adapter; this is skipped
        // when they are no longer valid. Results given only to the constructor were never
        // attached.
        if (this.items instanceof RealmResults && ((RealmResults<?>) this.items).isValid()) ((RealmResults) this.items).removeChangeListener(changeListener);
        this.items = items;
        if (items instanceof RealmResults) ((RealmResults) items).addChangeListener(changeListener);
    }

    // The blacklist shows each search's results at once.
    public void updateData(OrderedRealmCollection items) {
        setItems(items);
        // setItems only redraws on the next Realm change, so the new rows are shown here at once.
        notifyDataSetChanged();
    }

    public void setFolder(RealmList folder) {
        this.folder = folder;
    }

    public Observable<Object> clickEvents() {
        return itemClicks;
    }

    public Object getItem(int position) {
        // Returns null for a missing list or for a position outside 0 to size-1.
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.app_list_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        StageItem item = (StageItem) getItem(position);
        holder.label.setText(item.getLabel());
        RealmHelper.setItemIcon(item, context, holder.icon, packageManager, null, false);
        // Without a folder the check box is gone; with one, it is ticked only when folder.contains
        // finds this item.
        holder.checkBox.setVisibility(folder != null ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(folder != null && folder.contains(item));
        // Each bind replaces the listener, so a recycled view reports the item it now shows.
        holder.itemView.setOnClickListener(v -> itemClicks.accept(item));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;
        final CheckBox checkBox;

        public ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.appListItem2Icon);
            label = view.findViewById(R.id.appListItem2Label);
            checkBox = view.findViewById(R.id.appListItem2Check);
        }
    }
}
