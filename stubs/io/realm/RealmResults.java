// Stand-in for Realm Java's io.realm.RealmResults: a live, read-only list that re-runs its query
// whenever the store has changed, and notifies its listeners after a commit that changed it.
package io.realm;

import java.util.*;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows = new ArrayList<>();
    private long seen = -1;
    private boolean loaded;
    private List<Object> last;

    RealmResults(Realm realm, RealmQuery<E> query, boolean async) {
        this.realm = realm;
        this.query = query;
        loaded = !async;
        // An async query delivers its rows on the next turn of the thread's looper.
        if (async) Realm.Store.post(() -> {
            loaded = true;
            fire();
        });
    }

    private List<E> rows() {
        if (loaded && seen != realm.store.version) {
            seen = realm.store.version;
            rows = query.run();
        }
        return rows;
    }

    @Override public E get(int index) { return rows().get(index); }
    @Override public int size() { return rows().size(); }
    /** Iterates over a snapshot, so deleting while iterating skips nothing. */
    @Override public Iterator<E> iterator() { return new ArrayList<>(rows()).iterator(); }
    @Override public boolean isManaged() { return true; }
    @Override public boolean isValid() { return !realm.isClosed(); }
    public boolean isLoaded() { return loaded; }
    public RealmQuery<E> where() { return new RealmQuery<>(realm, query.clazz, this); }

    /** As Realm does, listeners are added and removed only while the Realm is open. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        if (listeners.isEmpty()) {
            last = loaded ? Realm.Store.state(rows()) : null;
            realm.store.watch(this, this::fire);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.store.unwatch(this);
    }

    public void removeAllChangeListeners() {
        realm.checkOpen();
        listeners.clear();
        realm.store.unwatch(this);
    }

    private void fire() {
        if (!loaded || realm.isClosed() || listeners.isEmpty()) return;
        List<Object> now = Realm.Store.state(rows());
        if (now.equals(last)) return;
        last = now;
        for (RealmChangeListener<RealmResults<E>> l : new ArrayList<>(listeners)) l.onChange(this);
    }
}
