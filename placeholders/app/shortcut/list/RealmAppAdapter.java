// PLACEHOLDER (owned by group A): app.shortcut.list.RealmAppAdapter as group A builds it (first-commit
// file, its icon cache mended to CombinedPreferences); the members ShortcutsFragment's list calls,
// working just enough to show the rows' labels and report a tapped row.
package app.shortcut.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.CombinedPreferences;
import app.ids.ResourceIds;
import app.model.StageItem;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public final class RealmAppAdapter extends RealmRecyclerViewAdapter<StageItem, RealmAppAdapter.AppViewHolder> {
    private final PublishRelay itemClicked = PublishRelay.create();
    private final Context context;
    private final int itemRes;

    public RealmAppAdapter(Context context, OrderedRealmCollection<StageItem> data, PackageManager packageManager,
                           CombinedPreferences iconCache, int itemRes) {
        super(data, true);
        this.context = context;
        this.itemRes = itemRes;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(itemRes, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int pos) {
        StageItem item = getItem(pos);
        ((TextView) holder.itemView.findViewById(ResourceIds.label)).setText(item.a());
        holder.itemView.setOnClickListener(v -> itemClicked.accept(item));
    }

    public final Observable getItemClicked() {
        return itemClicked;
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View itemView) {
            super(itemView);
        }
    }
}
