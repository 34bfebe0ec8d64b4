package app.shareitems;

import io.realm.RealmResults;
import app.state.ViewResult;

/**
 * Carries the items whose label holds the search text.
 */
public final class SearchAppSuccess extends ViewResult {
    private final RealmResults realmResult;

    public SearchAppSuccess(RealmResults realmResult) {
        this.realmResult = realmResult;
    }

    public final RealmResults getRealmResult() {
        return realmResult;
    }
}
