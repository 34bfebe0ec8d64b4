// Stand-in for SimpleBanner's com.zt.simplebanner.recycler.RecyclerBannerAdapter (no registry serves it): a RecyclerView adapter over the banner's list, whose holders the subclass makes and binds.
package com.zt.simplebanner.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBannerAdapter<T> extends RecyclerView.Adapter<RecyclerBannerAdapter<T>.RecyclerBannerViewHolder> {
    protected final List<T> list = new ArrayList<>();

    public RecyclerBannerAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RecyclerBannerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerBannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
