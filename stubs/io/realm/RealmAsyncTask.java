// Stands in for io.realm.RealmAsyncTask (Realm Java): the handle of a task Realm runs in the
// background, which the caller may cancel.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
