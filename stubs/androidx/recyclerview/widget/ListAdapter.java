// Stand-in for androidx.recyclerview.widget.ListAdapter (AndroidX is served only as an AAR): holds the submitted list and rebinds the RecyclerView when it changes.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> list = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(List<T> newList) {
        list = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(newList));
        notifyDataSetChanged();
    }

    public List<T> getCurrentList() {
        return list;
    }

    protected T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
