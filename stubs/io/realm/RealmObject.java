// Stand-in for Realm Java's io.realm.RealmObject: base of the stored models. A managed object is
// the very instance kept in the in-memory store.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store store;
    transient boolean removed;

    public final void deleteFromRealm() {
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        store.delete(this);
    }

    public final boolean isManaged() { return store != null; }
    public final boolean isValid() { return store == null || !removed; }
}
