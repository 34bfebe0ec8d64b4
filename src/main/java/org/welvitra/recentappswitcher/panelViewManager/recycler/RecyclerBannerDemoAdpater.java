/*
 * Backs a banner carousel of edge settings built on RecyclerBannerAdapter. Each page shows an
 * EdgeManager's name, image and checkbox, plus a setting link. Ticking the checkbox flips the
 * entry's selected flag and writes the new value to SharedPreferences under a tag from
 * tagEdgeList. It then asks Utility.restartService to restart the service. The setting link starts
 * the entry's Intent when one is set. managerList and tagEdgeList are indexed by the bound
 * position, so each needs an entry for every position the banner binds.
 */
package org.welvitra.recentappswitcher.panelViewManager.recycler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zt.simplebanner.recycler.RecyclerBannerAdapter;

import java.util.List;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.panelViewManager.EdgeManager;

public class RecyclerBannerDemoAdpater extends RecyclerBannerAdapter<String> {
    private Context context;
    /**
     * Horizontal padding in pixels, applied to both sides of each page; it is zero until
     * setItemPadding is called.
     */
    private int itemPadding;
    private List<EdgeManager> managerList;
    /**
     * Shared editor: each checkbox click puts one boolean and applies it, and apply writes to disk
     * asynchronously.
     */
    private SharedPreferences.Editor editCheck;
    private String[] tagEdgeList;

    public RecyclerBannerDemoAdpater(Context context, List<EdgeManager> edgeManagerList, SharedPreferences.Editor editCheck, String[] tagEdgeList) {
        super(context);
        this.managerList = edgeManagerList;
        this.editCheck = editCheck;
        this.context = context;
        this.tagEdgeList = tagEdgeList;
        initData();
    }

    private void initData() {
        // Fills the base class's list field with the eight strings "0" to "7".
        for(int i = 0;i < 8;i++)
            list.add(""+i);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adp_recyclerview_item,parent,false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerBannerViewHolder holder, final int position) {
        SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
        holder.itemView.setPadding(itemPadding,0,itemPadding,0);

        viewHolder.nameEdge.setText(managerList.get(position).nameEdge);
        viewHolder.isCheck.setChecked(managerList.get(position).getSelected());
        viewHolder.image.setImageResource(managerList.get(position).imageResource);

        // Both the tag and the listener are replaced on every bind, so a recycled holder follows
        // its new position.
        viewHolder.isCheck.setTag(position);
        viewHolder.isCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = (Integer) viewHolder.isCheck.getTag();
                // The CheckBox has already toggled its own checked state before onClick runs. This
                // branch brings the entry and the stored preference into line with it: a selected
                // entry becomes false, and any other becomes true.
                if(managerList.get(pos).getSelected())
                {
                    managerList.get(pos).setSelected(false);
                    editCheck.putBoolean(tagEdgeList[position],false);
                    editCheck.apply();
                }
                else {
                    managerList.get(pos).setSelected(true);
                    editCheck.putBoolean(tagEdgeList[position],true);
                    editCheck.apply();
                }

                // A failed restart is only logged, so the entry and the preference stay changed
                // even if the service is not restarted.
                try {
                    Utility.restartService(context);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Only positions 0 to 3 show the setting link. Visibility is set in both branches because
        // a recycled holder may still carry the other state.
        if(position > 3)
        {
            viewHolder.setting.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.setting.setVisibility(View.VISIBLE);
        }

        viewHolder.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = managerList.get(position).getIntent();
                // An entry without an Intent makes this click do nothing.
                if(intent != null){
                    context.startActivity(intent);
                }
            }
        });
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
        // Rebinds every page so the new padding also reaches pages already on screen.
        notifyDataSetChanged();
    }

    /**
     * Caches the four views of adp_recyclerview_item. Its constructor is private, so only this
     * adapter's onCreateViewHolder creates it.
     */
    public class SimpleViewHolder extends RecyclerBannerAdapter<String>.RecyclerBannerViewHolder {
        public final TextView nameEdge;
        public final TextView setting;
        public final CheckBox isCheck;
        public final ImageView image;

        private SimpleViewHolder(View view) {
            super(view);
            nameEdge = (TextView) view.findViewById(R.id.name_edge);
            setting = (TextView) view.findViewById(R.id.setting_edge);
            isCheck = (CheckBox) view.findViewById(R.id.checkbox_edge);
            image = (ImageView) view.findViewById(R.id.image_edge);
        }
    }
}
