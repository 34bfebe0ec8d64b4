/*
 * Shows a Realm collection of StageItem rows as bare icons built in code instead of inflated from
 * a layout. Each row is a wrap-content FrameLayout holding one ImageView sized from the scale and
 * density factors. Binding loads the item's app icon into that ImageView. A row click is forwarded
 * to the PublishProcessor installed by setListener, if one is set.
 */
package app.shortcut.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.CombinedPreferences;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.model.StageItem;
import io.reactivex.processors.PublishProcessor;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RealmImageAdapter extends RealmRecyclerViewAdapter<StageItem, RealmImageAdapter.ImageViewHolder> {

    private static final String tag = RealmIconAdapter.class.getSimpleName();
    float scale;
    float density;
    PackageManager packageManager;
    CombinedPreferences iconCache;
    private  Context context;
    private PublishProcessor listener;
    public RealmImageAdapter(Context context, OrderedRealmCollection<StageItem> data, boolean autoUpdate, PackageManager packageManager, CombinedPreferences iconCache, float scale, float density) {
        // The caller's autoUpdate flag is passed straight through, so the base adapter refreshes
        // rows on its own only when that flag is true.
        super(data, autoUpdate);
        this.scale = scale;
        this.density = density;
        this.packageManager = packageManager;
        this.iconCache = iconCache;
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The side length is 48 × scale × density, truncated to an int. For example, scale 1.0 and
        // density 2.5 give 120 pixels, while scale 0.9 and density 3.0 give 129.6, which truncates
        // to 129.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (48 * scale * density), (int)(48 * scale * density));
        imageView.setLayoutParams(params);
        // The itemIcon id lets ImageViewHolder find this view inside the FrameLayout with the same
        // lookup the inflated layouts use.
        imageView.setId(ResourceIds.itemIcon);
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params2);
        frameLayout.addView(imageView);
        return new ImageViewHolder(frameLayout);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        bindItem(holder, position);
    }



    public void bindItem(final ImageViewHolder holder, int position){
        final StageItem item = getItem(position);
        if (item != null) {
            RealmHelper.loadAppIcon(item, context, holder.icon, packageManager, iconCache, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so calling setListener after rows
                    // are bound still affects them. Without a listener, the click is dropped.
                    if (listener != null) listener.onNext(item);
                }
            });
        }
    }

    public void setListener(PublishProcessor listener){
        this.listener = listener;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView label;
        public ImageView icon;
        public ImageViewHolder(View view) {
            super(view);
            itemView = view;
            label = itemView.findViewById(ResourceIds.itemLabel);
            icon = itemView.findViewById(ResourceIds.itemIcon);
        }
    }
}
