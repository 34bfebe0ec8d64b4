// Stand-in for Realm's io.realm.RealmRecyclerViewAdapter (realm-android-adapters, served only as an
// AAR): a RecyclerView adapter over a Realm collection that rebinds when the collection changes.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final OrderedRealmCollection<T> data;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        if (!autoUpdate) return;
        if (data instanceof RealmResults) ((RealmResults) data).addChangeListener(r -> notifyDataSetChanged());
        else if (data instanceof RealmList) ((RealmList) data).addChangeListener(r -> notifyDataSetChanged());
    }

    @Override
    public int getItemCount() {
        return data == null || !data.isValid() ? 0 : data.size();
    }

    public T getItem(int index) {
        return data == null || !data.isValid() || index < 0 || index >= data.size() ? null : data.get(index);
    }

    public OrderedRealmCollection<T> getData() {
        return data;
    }
}
