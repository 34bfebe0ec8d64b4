/*
 * Gives a FolderBasePresenter Realm queries over StageItem rows whose type is "contact_", ordered
 * by label: loadResults returns all of them and loadFilteredResults narrows them by the inherited
 * title.
 */
package app.contacts.list;

import android.text.TextUtils;

import app.model.StageItem;

import app.mvp.PresenterLifecycle;

import app.folder2.FolderBasePresenter;

import io.realm.Case;
import io.realm.RealmResults;

public class ContactListRealmQuery extends FolderBasePresenter {
    public ContactListRealmQuery(PresenterLifecycle presenterLifecycle, String folder) {
        super(presenterLifecycle, folder);
    }

    @Override
    protected RealmResults loadResults() {

        // Selects items whose "type" is "contact_", sorted by "label"; loadFilteredResults
        // repeats this chain for an empty title.
        return realm.where(StageItem.class)
                .equalTo("type","contact_")
                .sort("label")
                .findAll();
    }

    @Override
    protected RealmResults loadFilteredResults() {

        String title = getTitle();

        RealmResults<StageItem> results;
        // TextUtils.isEmpty treats both null and "" as empty, so a missing title returns the full
        // list instead of passing null to contains.
        if (TextUtils.isEmpty(title)) {
            results = realm.where(StageItem.class)
                    .equalTo("type","contact_")
                    .sort("label").findAll();
        } else {
            // Case-insensitive substring match on label: for the title "an", labels "Anna" and
            // "Dan" both match, and the label sort still applies after filtering.
            results = realm.where(StageItem.class)
                    .equalTo("type","contact_")
                    .contains("label", title, Case.INSENSITIVE)
                    .sort("label").findAll();
        }

        return results;
    }
}
