/*
 * Shows a list of ListItem values in a RecyclerView, letting ListAdapter diff each new list by key
 * and then by five text fields so that only changed rows are rebound. onCreateViewHolder inflates
 * a row and its holder looks up the four TextViews once; onBindViewHolder then fills them from the
 * item at the bound position, joining start and end into one range string. A row click hands the
 * item currently at that position to the listener given to setOnItemClickListener, and is ignored
 * while none is set.
 */
package app.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public class ItemAdapter extends ListAdapter<ListItem, ItemAdapter.ItemViewHolder> {

    /**
     * Identity is by key alone, so an item whose key stays the same but whose title changes is
     * kept as the same row and only rebound, because areContentsTheSame then returns false.
     */
    public static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            return keyMatch(oldItem, newItem);

        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            return contentsMatch(oldItem, newItem);
        }

        public boolean keyMatch(ListItem oldItem, ListItem newItem) {
            // Calls equals on the old item's key, so a null old key throws rather than comparing
            // as unequal.
            return oldItem.getKey().equals(newItem.getKey());
        }

        public boolean contentsMatch(ListItem oldItem, ListItem newItem) {
            // Every one of the five fields must be equal for the row to be left alone; a change to
            // any one of them rebinds it.
            return oldItem.getTitle().equals(newItem.getTitle()) &&
                    oldItem.getStart().equals(newItem.getStart()) &&
                    oldItem.getEnd().equals(newItem.getEnd()) &&
                    oldItem.getValue().equals(newItem.getValue()) &&
                    oldItem.getDetail().equals(newItem.getDetail());
        }
    };
    /**
     * Stays null until setOnItemClickListener is called, and the click handler checks for that.
     */
    private OnItemClickListener listener;

    public ItemAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {

        ListItem listItem = getItem(position);
        holder.nameView.setText(listItem.getTitle());

        // For start "9" and end "17" the row shows "9 - 17".
        String range = listItem.getStart() + " - " + listItem.getEnd();
        holder.rangeView.setText(range);
        holder.valueView.setText(listItem.getValue());
        holder.detailView.setText(listItem.getDetail());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemLayout, parent, false);
        return new ItemViewHolder(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(ListItem listItem);
    }

    /**
     * Non-static so that its click handler can read the adapter's listener and call getItem.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView rangeView;
        private TextView valueView;
        private TextView detailView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.item_name);
            rangeView = itemView.findViewById(ResourceIds.item_range);
            valueView = itemView.findViewById(ResourceIds.item_value);
            detailView = itemView.findViewById(ResourceIds.item_detail);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not at bind time, so the handler reports
                    // the item now at that row. It is NO_POSITION while the row is being removed
                    // or the list has changed but not yet been laid out, and the check keeps
                    // getItem from being called with it.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(position));
                    }
                }
            });
        }

    }
}
