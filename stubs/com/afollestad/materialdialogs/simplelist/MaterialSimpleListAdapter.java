// Stand-in for Material Dialogs' com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter (served only as an AAR): the rows of a dialog list, each an icon and a text; a tap hands the row to the callback with the dialog that shows it.
package com.afollestad.materialdialogs.simplelist;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class MaterialSimpleListAdapter extends RecyclerView.Adapter<MaterialSimpleListAdapter.SimpleListVH> {
    private final List<MaterialSimpleListItem> items = new ArrayList<>();
    private final Callback callback;
    private MaterialDialog dialog;

    public MaterialSimpleListAdapter(Callback callback) {
        this.callback = callback;
    }

    public void add(MaterialSimpleListItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public MaterialSimpleListItem getItem(int index) {
        return items.get(index);
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public SimpleListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        // The icon keeps its fixed 96-pixel square even when an item has no icon; Material Dialogs
        // hides the icon then.
        row.addView(icon, new LinearLayout.LayoutParams(96, 96));
        TextView text = new TextView(parent.getContext());
        text.setTextSize(16);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new SimpleListVH(row, icon, text);
    }

    @Override
    public void onBindViewHolder(SimpleListVH holder, int position) {
        MaterialSimpleListItem item = items.get(position);
        holder.icon.setImageDrawable(item.getIcon());
        holder.icon.setPadding(item.getIconPadding(), item.getIconPadding(), item.getIconPadding(), item.getIconPadding());
        holder.title.setText(item.getContent());
        // The colour fills the whole row here, where Material Dialogs tints only the icon's
        // background.
        if (item.getBackgroundColor() != 0) holder.itemView.setBackgroundColor(item.getBackgroundColor());
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) callback.onMaterialListItemSelected(dialog, holder.getAdapterPosition(), item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Callback {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }

    public static class SimpleListVH extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        SimpleListVH(LinearLayout row, ImageView icon, TextView title) {
            super(row);
            this.icon = icon;
            this.title = title;
        }
    }
}
