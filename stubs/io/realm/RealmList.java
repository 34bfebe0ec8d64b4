// Stand-in for Realm Java's io.realm.RealmList: an ArrayList that, once its owner is stored, stores
// what is added to it, allows changes only inside a write transaction and notifies its listeners.
package io.realm;

import java.util.*;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    transient Realm.Store store;
    private final List<RealmChangeListener<RealmList<E>>> listeners = new ArrayList<>();
    private List<Object> last;

    public RealmList() { }

    @SafeVarargs
    public RealmList(E... objects) { super(Arrays.asList(objects)); }
    @Override public boolean isManaged() { return store != null; }
    /**
     * Always true here, even when the list is managed; in Realm a managed list turns invalid once
     * its Realm is closed or its owner deleted.
     */
    @Override public boolean isValid() { return true; }
    @Override public boolean add(E e) { return super.add(in(e)); }
    @Override public void add(int index, E e) { super.add(index, in(e)); }
    @Override public E set(int index, E e) { return super.set(index, in(e)); }
    @Override public E remove(int index) { write(); return super.remove(index); }
    @Override public boolean remove(Object o) { write(); return super.remove(o); }
    @Override public void clear() { write(); super.clear(); }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) add(e);
        return !c.isEmpty();
    }

    public void move(int oldPos, int newPos) { write(); super.add(newPos, super.remove(oldPos)); }

    /**
     * A null listener is accepted and stored here, unlike Realm, which rejects it with an
     * IllegalArgumentException.
     */
    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (store == null) throw new IllegalStateException("Only managed RealmList can be observed.");
        if (listeners.isEmpty()) {
            last = Realm.Store.state(this);
            store.watch(this, this::fire);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && store != null) store.unwatch(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        if (store != null) store.unwatch(this);
    }

    private void fire() {
        List<Object> now = Realm.Store.state(this);
        if (now.equals(last)) return;
        last = now;
        for (RealmChangeListener<RealmList<E>> l : new ArrayList<>(listeners)) l.onChange(this);
    }

    @SuppressWarnings("unchecked")
    void fill(List<Object> items) {
        super.clear();
        for (Object e : items) super.add((E) e);
    }

    private void write() { if (store != null) store.checkWrite(); }

    /** Stores an object added to a managed list, updating one of the same primary key as Realm does. */
    @SuppressWarnings("unchecked")
    private E in(E e) {
        write();
        if (store == null || !(e instanceof RealmObject)) return e;
        return (E) store.manage((RealmObject) e, Realm.Store.primaryKey(e.getClass()) != null, new IdentityHashMap<>());
    }
}
