// Stand-in for Realm's io.realm.RealmRecyclerViewAdapter (realm-android-adapters, served only as an
// AAR): a RecyclerView adapter over a Realm collection that rebinds when the collection changes.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private OrderedRealmCollection<T> data;
    private final boolean autoUpdate;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        this.data = data;
        listen(data);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void listen(OrderedRealmCollection<T> data) {
        if (!autoUpdate) return;
        if (data instanceof RealmResults) ((RealmResults) data).addChangeListener(r -> { if (this.data == data) notifyDataSetChanged(); });
        else if (data instanceof RealmList && data.isManaged()) ((RealmList) data).addChangeListener(r -> { if (this.data == data) notifyDataSetChanged(); });
    }

    /** Shows another collection; the one shown before no longer updates the rows. */
    public void updateData(OrderedRealmCollection<T> data) {
        if (data != this.data) listen(data);
        this.data = data;
        notifyDataSetChanged();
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
