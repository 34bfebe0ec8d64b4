package app.shareitems;

import io.realm.RealmResults;
import app.state.ViewResult;

/**
 * Carries every item of the picker's type, for a new list.
 */
public final class ViewCreateSuccess extends ViewResult {
    private final RealmResults realmResult;

    public ViewCreateSuccess(RealmResults realmResult) {
        this.realmResult = realmResult;
    }

    public final RealmResults getRealmResult() {
        return realmResult;
    }
}
