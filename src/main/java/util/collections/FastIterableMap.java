package util.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Provide contains() and can find Entry for key in O(1) in predictable time
 * (from HashMap in terms of worst-case behaviour) with cost of memory overhead.
 * Requires keys to have good and correct implementation of  {@link Object#hashCode()}
 * and {@link Object#equals(Object)}
 */
public class FastIterableMap extends SafeIterableMap {

    private final HashMap map = new HashMap();

    /**
     * Replaces the linear search, so the inherited remove also finds nodes by hash.
     */
    protected Node findNode(@NonNull Object key) {
        return (Node) map.get(key);
    }

    public boolean contains(@NonNull Object key) {
        return map.containsKey(key);
    }

    @Nullable
    public Object put(@NonNull Object key, @NonNull Object v) {
        // An existing key keeps its first value; the stored value is returned and v is dropped.
        Node current = findNode(key);
        if (current != null) {
            return current.value;
        }
        map.put(key, createNode(key, v));
        return null;
    }

    @Nullable
    public Object remove(@NonNull Object key) {
        // The base remove must run first. It looks the node up through map, so removing from map
        // first would leave the node linked.
        Object r = super.remove(key);
        map.remove(key);
        return r;
    }

    // returns the entry that was added just before the one for the given key
    @Nullable
    public Map.Entry getEntry(@NonNull Object k) {
        // Returns null for an absent key and for the eldest entry.
        if (contains(k)) {
            return ((Node) map.get(k)).previous;
        }
        return null;
    }
}
