/*
 * Binds a Realm collection of StageItem rows to a RecyclerView, marks one selected item and
 * reports row clicks. The adapter creates one PublishRelay and hands it to every holder it builds.
 * Each bound row pushes its item into that relay when clicked, and getItemClicked exposes the same
 * relay as an Observable. setSelectedItem stores the chosen item and rebinds all rows, so each
 * holder re-checks its radio button or checkbox against it.
 */
package app.shortcut.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.CombinedPreferences;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.model.StageItem;
import util.ViewClicks;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RealmAppAdapter extends RealmRecyclerViewAdapter<StageItem, RealmAppAdapter.AppViewHolder> {

    private final PublishRelay itemClicked;
    private final Context context;
    private StageItem selectedItem;
    private PackageManager packageManager;
    private CombinedPreferences iconCache;
    private int itemRes;

    public RealmAppAdapter(
            Context context, OrderedRealmCollection<StageItem> data, PackageManager packageManager,
            CombinedPreferences iconCache, int itemRes) {
        // The true flag makes the Realm base adapter refresh rows on its own when the backing
        // collection changes.
        super(data, true);
        this.context = context;
        this.packageManager = packageManager;
        this.iconCache = iconCache;
        this.itemRes = itemRes;

        // One PublishRelay per adapter is shared by every holder, so all row clicks arrive through the same
        // object.
        this.itemClicked = PublishRelay.create();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int pos) {
        bindItem(holder, pos);
    }

    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // itemRes names the row layout. The holder looks up its views by id in that layout, and
        // either check control may be absent.
        View itemView = LayoutInflater.from(this.context).inflate(this.itemRes, parent, false);
        PackageManager packageManager = this.packageManager;
        CombinedPreferences iconCache = this.iconCache;
        PublishRelay itemClicked = this.itemClicked;
        return new AppViewHolder(itemView, packageManager, iconCache, itemClicked);
    }

    public void bindItem(AppViewHolder holder, int pos) {
        StageItem item = getItem(pos);
        // The current selection is passed on every bind, so a recycled holder's check state is
        // recomputed for the item it now shows.
        holder.bindItem(item, this.selectedItem);
    }

    /**
     * Hands out the shared click object typed as Observable.
     */
    public final Observable getItemClicked() {
        return this.itemClicked;
    }

    public final void setSelectedItem(StageItem item) {
        this.selectedItem = item;
        // A full dataset change is needed because both the previously selected row and the newly
        // selected row must be redrawn.
        notifyDataSetChanged();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;

        private final CheckBox checkBox;

        private final ImageView icon;

        private final TextView label;

        private final CombinedPreferences iconCache;

        private final PublishRelay itemClicked;

        private final PackageManager packageManager;

        public AppViewHolder(View itemView, PackageManager packageManager, CombinedPreferences iconCache, PublishRelay itemClicked) {
            super(itemView);
            this.packageManager = packageManager;
            this.iconCache = iconCache;
            this.itemClicked = itemClicked;
            // findViewById returns null when a layout lacks an id, so bindItem null-checks both
            // check controls before using them.
            this.radioButton = itemView.findViewById(ResourceIds.radioButton);
            this.checkBox = itemView.findViewById(ResourceIds.checkBox);
            this.icon = itemView.findViewById(ResourceIds.icon);
            this.label = itemView.findViewById(ResourceIds.label);
        }

        public final PublishRelay getItemClicked() {
            return this.itemClicked;
        }

        public final void bindItem(final StageItem item, StageItem selected) {
            if (item != null) {
                try {
                    // Any exception from icon loading is swallowed, so the label, check state and
                    // click handler are still bound for this row.
                    RealmHelper.loadAppIcon(item, this.itemView.getContext(), this.icon, this.packageManager, this.iconCache, false);
                } catch (Exception e) {
                }
                this.label.setText(item.getLabel());
                if (selected != null) {
                    CompoundButton compoundButton = this.radioButton;
                    if (compoundButton != null) {
                        // Intrinsics.areEqual is a null-safe equals, so a row is checked when its
                        // item equals the selection, not only when it is the same instance.
                        compoundButton.setChecked(Intrinsics.areEqual(selected, item));
                    }
                    compoundButton = this.checkBox;
                    if (compoundButton != null) {
                        compoundButton.setChecked(Intrinsics.areEqual(selected, item));
                    }
                } else {
                    // With no selection, both controls are cleared so that a reused row never
                    // shows a stale check.
                    CompoundButton compoundButton = this.radioButton;
                    if (compoundButton != null) {
                        compoundButton.setChecked(false);
                    }
                    compoundButton = this.checkBox;
                    if (compoundButton != null) {
                        compoundButton.setChecked(false);
                    }
                }
                View view = this.itemView;
                // Each bind attaches a fresh handler that captures the current item. The lambda
                // returns Unit.INSTANCE to satisfy the callback's Unit return type.
                ViewClicks.bind(view, () -> {
                    getItemClicked().accept(item);
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
