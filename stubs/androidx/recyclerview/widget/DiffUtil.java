// Stand-in for androidx.recyclerview.widget.DiffUtil (AndroidX is served only as an AAR): the item callback that ListAdapter asks.
package androidx.recyclerview.widget;

public class DiffUtil {
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
