/*
 * RecyclerView adapter that shows each ResolveInfo entry as a row with an icon and a label.
 * Tapping a row saves its adapter position in private shared preferences and pushes that
 * ResolveInfo into a relay, which callers watch through getItemClickRelay. getSavedResolveInfo
 * later reads the saved position back to pick an entry from the current list. The list may be null
 * until setResolveInfos is called.
 */
package app.shortcut.list;

import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import util.ViewClicks;

import java.util.List;

public final class ResolveInfoAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every holder this adapter creates, so clicks from all rows arrive on one stream.
     */
    private final PublishRelay itemClickRelay;
    private int position;
    private final Context context;
    private List resolveInfos;
    private final PackageManager packageManager;

    public final ResolveInfo getSavedResolveInfo() {
        // Mode 0 is private mode, and with no saved click the index is 0. The list must be
        // non-null and the index below its size, or the call throws. Example: after a tap on the
        // third row the saved value is 2, and this returns element 2 of whatever list is current
        // now.
        int selection = this.context.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).getInt("get_position_shortcuts_list_key", 0);
        List list = this.resolveInfos;
        Intrinsics.checkNotNull(list);
        return (ResolveInfo) list.get(selection);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder producing only AppViewHolder instances.
        this.bindHolder(((AppViewHolder) holder), position);
    }

    public void bindHolder(AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = this.resolveInfos;
        Intrinsics.checkNotNull(list);
        holder.bind((ResolveInfo) list.get(position));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(this.context).inflate(LayoutIds.itemShortcutList, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "from(context).inflate(R.…tcut_list, parent, false)");
        return new AppViewHolder(v, this.packageManager, this.itemClickRelay, this.position, this.context);
    }

    /**
     * Exposed as an Observable, so callers can subscribe but not push items. A PublishRelay
     * delivers only to current subscribers and never terminates, so clicks made before anyone
     * subscribes are lost.
     */
    public final Observable getItemClickRelay() {
        PublishRelay itemClickedRL = this.itemClickRelay;
        Intrinsics.checkNotNullExpressionValue(itemClickedRL, "itemClickedRL");
        return itemClickedRL;
    }

    public final void setResolveInfos(List resolveInfoList) {
        Intrinsics.checkNotNullParameter(resolveInfoList, "resolveInfoList");
        this.resolveInfos = resolveInfoList;
        // Replaces the list reference and rebinds every row.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List list = this.resolveInfos;
        // A null list, which the constructor allows, shows as empty.
        if(list == null) {
            return 0;
        }
        else {
            Intrinsics.checkNotNull(list);
            return list.size();
        }
    }

    public ResolveInfoAdapter(Context context, List resolveInfos) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.resolveInfos = resolveInfos;
        // Fetched once and shared by all holders for loading icons and labels.
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        this.packageManager = packageManager;
        this.itemClickRelay = PublishRelay.create();
    }


    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        /**
         * Updated after each click to the clicked adapter position.
         */
        private int position;
        private final PackageManager packageManager;
        private final PublishRelay itemClickRelay;
        private final ImageView icon;
        private final android.widget.TextView label;
        private final Context context;

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void bind(ResolveInfo resolveInfo) {
            // A null entry skips binding, so the row keeps whatever it showed before.
            if(resolveInfo != null) {
                this.icon.setImageDrawable(resolveInfo.loadIcon(this.packageManager));
                this.label.setText(resolveInfo.loadLabel(this.packageManager));
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Remembers the clicked position and publishes the clicked item
                final class SaveClickAction extends Lambda implements Function0 {
                    SaveClickAction() {
                        super(0);
                    }

                    public final void saveAndNotify() {
                        // getAdapterPosition is read at click time, so the saved index reflects
                        // any moves since binding. apply updates the in-memory preferences at once
                        // and writes to disk later. The preference is written before the relay
                        // emits, so a subscriber that calls getSavedResolveInfo sees the new
                        // index.
                        AppViewHolder.this.getContext().getSharedPreferences("org.welvitra.recentappswitcher.shared", 0).edit().putInt("get_position_shortcuts_list_key", AppViewHolder.this.getAdapterPosition()).apply();
                        AppViewHolder.this.getItemClickRelay().accept(resolveInfo);
                        AppViewHolder.this.setPosition(AppViewHolder.this.getAdapterPosition());
                    }

                    @Override
                    public Object invoke() {
                        this.saveAndNotify();
                        return Unit.INSTANCE;
                    }
                }
                ViewClicks.bind(itemView, new SaveClickAction());
            }
        }

        public final Context getContext() {
            return this.context;
        }

        public final PublishRelay getItemClickRelay() {
            return this.itemClickRelay;
        }

        public AppViewHolder(View itemView, PackageManager packageManager, PublishRelay itemClickedRL, int position, Context context) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(packageManager, "packageManager");
            Intrinsics.checkNotNullParameter(itemClickedRL, "itemClickedRL");
            Intrinsics.checkNotNullParameter(context, "context");
            this.packageManager = packageManager;
            this.itemClickRelay = itemClickedRL;
            this.position = position;
            this.context = context;
            // The row layout must contain views with these ids; a null from findViewById fails the
            // non-null check.
            View findViewById = itemView.findViewById(ResourceIds.icon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.icon)");
            this.icon = ((ImageView)findViewById);
            View findViewById2 = itemView.findViewById(ResourceIds.label);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.label)");
            this.label = (TextView)findViewById2;
        }
    }

}
