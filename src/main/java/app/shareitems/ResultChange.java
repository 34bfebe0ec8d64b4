/*
 * Wraps a query's RealmResults, handed on after Realm reported a change, as one result the
 * coordinator reduces into view state.
 */
package app.shareitems;

import io.realm.RealmResults;
import app.state.ViewResult;

/**
 * Carries a query's results after Realm changed.
 */
public final class ResultChange extends ViewResult {
    private final RealmResults realmResult;

    public ResultChange(RealmResults realmResult) {
        this.realmResult = realmResult;
    }

    public final RealmResults getRealmResult() {
        return realmResult;
    }
}
