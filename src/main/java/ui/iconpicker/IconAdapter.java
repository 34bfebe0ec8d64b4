/*
 * Feeds a RecyclerView with thumbnails of asset images given as path strings. Each bound cell
 * decodes its asset synchronously through BitmapLoader, capped at 200x200, and stores the path as
 * the item view's tag. The adapter is the click listener of every cell it creates; on a click it
 * reads that tag back and hands the view and path to the registered OnItemClickListener.
 */
package ui.iconpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> implements View.OnClickListener {

    private String[] paths;
    private Context context;

    /**
     * Optional; while it is null, clicks on cells are ignored.
     */
    private OnItemClickListener listener = null;


    public IconAdapter(String[] paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(@NonNull IconViewHolder holder, int position) {
        Bitmap bitmap = BitmapLoader.loadScaledBitmap(context, new int[]{200, 200}, paths[position]);
        holder.thumbnail.setImageBitmap(bitmap);
        // onClick reports this tag, so it must be rewritten on every bind: RecyclerView reuses
        // item views for other positions, and a stale tag would report the wrong icon.
        holder.itemView.setTag(paths[position]);
    }

    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.iconItem, parent, false);
        IconViewHolder viewHolder = new IconViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (String) view.getTag());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, String path);
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public IconViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(ResourceIds.iconImage);

        }
    }
}
