/*
 * Gives AppsPresenter two Realm queries over StageItem rows with type "contact_", sorted by label:
 * queryAll returns every contact and querySearch filters them by the inherited query text.
 */
package app.contacts.picker;

import android.text.TextUtils;

import app.model.StageItem;

import io.realm.Case;
import io.realm.RealmResults;

import app.mvp.AppsPresenter;
import app.mvp.PresenterLifecycle;

public class ContactSearchRealmQuery extends AppsPresenter {
    public ContactSearchRealmQuery(PresenterLifecycle presenterLifecycle) {
        super(presenterLifecycle);
    }

    @Override
    protected RealmResults queryAll() {
        return realm.where(StageItem.class)
                .equalTo("type", "contact_")
                .sort("label")
                .findAll();
    }

    @Override
    protected RealmResults querySearch() {

        String query = getQuery();

        RealmResults<StageItem> results;
        // Null and empty query strings both return the full sorted list.
        if (TextUtils.isEmpty(query)) {
            results = realm.where(StageItem.class)
                    .equalTo("type", "contact_")
                    .sort("label")
                    .findAll();
        } else {
            // Case-insensitive contains: the query "LI" matches both "Alice" and "Olivia".
            results = realm.where(StageItem.class)
                    .equalTo("type", "contact_")
                    .contains("label", query, Case.INSENSITIVE)
                    .sort("label")
                    .findAll();
        }

        return results;
    }
}
