/*
 * Implements an insertion-ordered map as a doubly linked list of Node entries, with lookup by
 * linear scan in findNode and a count kept by createNode and remove. put never replaces a value:
 * for an existing key it returns the current value and leaves it in place. Every iterator handed
 * out is registered in a weak map. remove calls onNodeRemoved on each registered iterator before
 * unlinking the node, so iterators can step off a removed node while it still points to its
 * neighbours.
 */
package util.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Insertion-ordered map kept as a linked list of nodes. Its iterators are notified
 * of removals, so the map can be modified while it is being iterated.
 */
public class SafeIterableMap implements Iterable {
    Node head;// oldest added node
    /**
     * 最新添加的節點
     */
    private Node tail;// 最新添加的Node
    /**
     * Keys are the live iterators, held weakly, so an iterator that is no longer referenced drops
     * out and stops being notified; only the keys are read.
     */
    private final WeakHashMap iterators = new WeakHashMap();
    private int count = 0;

    /**
     * Appends at the tail without checking for an existing key. Callers such as put look the key
     * up first; otherwise a second node for the same key would be added.
     */
    Node createNode(@NonNull Object k, @NonNull Object v) {
        Node node = new Node(k, v);
        count++;
        if (tail == null) {
            head = node;
            tail = node;
        } else {
            tail.next = node;
            node.previous = tail;
            tail = node;
        }
        return node;
    }

    /**
     * Linear walk from the oldest node using equals, returning null when no key matches.
     * Subclasses may override it with a faster lookup, and both put and remove go through it.
     */
    protected Node findNode(@NonNull Object k) {
        Node n = head;
        while (n != null && !n.key.equals(k)) {
            n = n.next;
        }
        return n;
    }

    /**
     * Returns an iterator, that iterates elements in insertion order, and doesn't throw {@link
     * java.util.ConcurrentModificationException}. If new element is added during iteration,
     * it isn't guaranteed, that it will be iterated.
     */
    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        iterators.put(iterator, false);
        return iterator;
    }

    @Nullable
    public Object put(@NonNull Object k, @NonNull Object v) {
        Node oldNode = findNode(k);
        if (oldNode != null) {
            // The old value is kept; to change a value, remove the key and put it again.
            return oldNode.value;
        }
        createNode(k, v);
        return null;
    }

    @Nullable
    public Object remove(@NonNull Object key) {
        Node toRemove = findNode(key);
        if (toRemove == null) {
            return null;
        }
        count--;
        // Notification must come before unlinking: the iterators call forward and backward on the
        // removed node, and those only work while its next and previous links are intact.
        if (!iterators.isEmpty()) {
            for (Object iterator : iterators.keySet()) {
                ((SupportRemove) iterator).onNodeRemoved(toRemove);
            }
        }

        if (toRemove.previous != null) {
            toRemove.previous.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.previous = toRemove.previous;
        } else {
            tail = toRemove.previous;
        }
        toRemove.next = null;
        toRemove.previous = null;
        return toRemove.value;
    }

    public int size() {
        return count;
    }

    public Iterator iterator() {
        AscendingIterator iterator = new AscendingIterator(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    // iterates from the newest to the oldest node
    public Iterator descendingIterator() {
        DescendingIterator iterator = new DescendingIterator(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    public Map.Entry newest() {
        return tail;
    }

    public Map.Entry eldest() {
        return head;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Maps are equal only with the same entries in the same order. Node.equals compares key
        // and value, so two maps holding the same pairs in different insertion orders are unequal.
        if (size() != map.size()) {
            return false;
        }
        Iterator iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Object next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Sum of entry hashes, so the result does not depend on order.
        for (Object entry : this) {
            h += entry.hashCode();
        }
        return h;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        final Iterator iterator = iterator();
        while (iterator.hasNext()) {
            sb.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
    // map record
    static class Node implements Map.Entry {

        final Object key;
        final Object value;

        // link up the node
        Node next;
        Node previous;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;

            }
            Node toCompare = (Node) obj;
            return !key.equals(toCompare.key) || !value.equals(toCompare.value) ? false : true;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public Object setValue(Object newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

    }
    // Base class for the iterators
    private abstract static class DirectedIterator extends SupportRemove implements Iterator {

        Node expectedEnd;
        Node cursor;

        DirectedIterator(Node start, Node expectedEnd) {
            this.expectedEnd = expectedEnd;
            this.cursor = start;
        }

        @Override
        public void onNodeRemoved(@NonNull Node node) {

            // Trace with nodes A, B, C and an ascending iterator at cursor B with end C. Removing
            // B finds cursor == node, and nextNode moves to C because B still links to C. Removing
            // C instead moves the end back to B. When cursor and end are the same node, both
            // become null and iteration ends.
            if (expectedEnd == node && node == cursor) { // the only one object now
                cursor = null;
                expectedEnd = null;
            }
            if (expectedEnd == node) {
                expectedEnd = backward(expectedEnd);
            }
            if (cursor == node) {
                cursor = nextNode();
            }

        }

        private Node nextNode() {
            // Stops at the end captured when the iterator was made, so nodes added afterwards are
            // not visited.
            if (cursor == expectedEnd || expectedEnd == null) {
                return null;
            }
            return forward(cursor);
        }
        @Override
        public boolean hasNext() {
            return cursor != null;
        }
        @Override
        public Map.Entry next() {
            // There is no hasNext check here: calling next past the end returns null instead of
            // throwing.
            Map.Entry result = cursor;
            cursor = nextNode();
            return result;
        }

        abstract Node forward(Node node);

        abstract Node backward(Node node);
    }
    static class AscendingIterator extends DirectedIterator {

        AscendingIterator(Node start, Node expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node forward(Node node) {
            return node.next;
        }

        @Override
        Node backward(Node node) {
            return node.previous;
        }

    }
    /**
     * Mirrors AscendingIterator with forward following previous, so iteration runs from the
     * captured tail to the head.
     */
    private static class DescendingIterator extends DirectedIterator {

        DescendingIterator(Node start, Node expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node forward(Node node) {
            return node.previous;
        }

        @Override
        Node backward(Node node) {
            return node.next;
        }

    }

    public class IteratorWithAdditions extends SupportRemove implements Iterator {

        private Node current;
        private boolean beforeFirst = true;

        IteratorWithAdditions() {
        }

        @Override
        void onNodeRemoved(@NonNull Node node) {
            // Example: with A, B, C and current at B, removing B sets current to A. After the
            // unlink A.next is C, so the next call to next returns C.
            if (node == current) {
                // if node removed, current is the previous one
                current = current.previous;
                // current is null if the removed node was the first one
                beforeFirst = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            // Before the first next call it checks the live head, so entries added after the
            // iterator was created are still seen.
            if (beforeFirst) {
                return head != null;
            }
            // current.next is read at call time, which is how nodes appended during iteration get
            // visited.
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry next() {

            if (beforeFirst) {
                beforeFirst = false;
                current = head;
                // start from the eldest node
            } else {
                current = current != null ? current.next : null;
                // advance to the next node
            }
            return current;
        }
    }

    /**
     * Removal callback shared by every iterator the map registers; remove casts each registered
     * key to this type.
     */
    public abstract static class SupportRemove {

        abstract void onNodeRemoved(@NonNull Node entry);
    }
}
