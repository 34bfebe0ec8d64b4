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
        // Selects items whose "type" is "contact_", with "label" passed to A; querySearch repeats
        // this chain for an empty query.
        return realm.A0(StageItem.class)
                .k("type", "contact_")
                .A("label")
                .m();
    }

    @Override
    protected RealmResults querySearch() {

        String query = getQuery();

        RealmResults<StageItem> results;
        // TextUtils.isEmpty is true for both null and "", so either query gives the same items as
        // queryAll.
        if (TextUtils.isEmpty(query)) {
            results = realm.A0(StageItem.class)
                    .k("type", "contact_")
                    .A("label")
                    .m();
        } else {
            // A non-empty query adds a label condition compared with Case.INSENSITIVE, so letter
            // case does not change the matches.
            results = realm.A0(StageItem.class)
                    .k("type", "contact_")
                    .b("label", query, Case.INSENSITIVE)
                    .A("label")
                    .m();
        }

        return results;
    }
}
