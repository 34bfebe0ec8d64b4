// PLACEHOLDER (owned by group B): app.setitems.ResultWithState (first-commit file), the slot queries
// that ItemActions.SetCurrentItems calls; signatures copied from the real file.
package app.setitems;

import app.model.Record;
import app.model.StageItem;
import io.realm.Realm;
import io.realm.RealmList;

public abstract class ResultWithState {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public final Realm openRealm() {
            return Realm.getDefaultInstance();
        }

        public final Record getSlotAt(int currentIndex, String collectionId, Realm realm) {
            return null;
        }

        public final RealmList<StageItem> findSlotItems(String slotId, Realm realm) {
            return null;
        }
    }
}
