package org.welvitra.recentappswitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Rows of the icon pack dialog: the app's own icons ("none") first, then each installed pack. A tap
 * stores the pack's package name as "icon_pack_packa"; the dialog applies it when it closes.
 */
public class IconPackListAdapter extends BaseAdapter {
    private final Context context;
    private final List<IconPackManager.IconPack> iconPacks;
    private final SharedPreferences shared;

    public IconPackListAdapter(Context context, List<IconPackManager.IconPack> iconPacks) {
        this.context = context;
        this.iconPacks = iconPacks;
        this.shared = context.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return iconPacks.size() + 1;
    }

    /** The pack's package name, or "none" for the first row. */
    @Override
    public String getItem(int position) {
        return position == 0 ? "none" : iconPacks.get(position - 1).packageName;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        String packageName = getItem(position);
        row.setText(position == 0 ? context.getString(R.string.icon_pack_none) : iconPacks.get(position - 1).name);
        row.setChecked(packageName.equals(shared.getString("icon_pack_packa", "none")));
        row.setOnClickListener(v -> {
            shared.edit().putString("icon_pack_packa", packageName).apply();
            notifyDataSetChanged();
        });
        return row;
    }
}
