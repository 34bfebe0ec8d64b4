// PLACEHOLDER (owned by group C): the stand-in for Material Dialogs'
// com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter; only what LinkWebView calls.
package com.afollestad.materialdialogs.simplelist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialSimpleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MaterialSimpleListAdapter(Callback callback) {
    }

    public void add(MaterialSimpleListItem item) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface Callback {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }
}
