// Stand-in for Realm Java's io.realm.OrderedRealmCollection: the list view shared by RealmResults
// and RealmList.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isManaged();

    boolean isValid();

    default E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    default E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    /** Deletes every object of the collection from the store; false if there was none. */
    default boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (E e : new ArrayList<>(this)) ((RealmObject) e).deleteFromRealm();
        return true;
    }
}
