/*
 * Opens the default Realm when created and closes it when the presenter detaches. isLoggedIn is
 * true only when a DataStatus record exists and is complete.
 */
package app.session;

import app.mvp.PresenterLifecycle;
import app.model.DataStatus;

import io.realm.Realm;

public class RealmSession extends PresenterLifecycle {
    Realm realm = Realm.getDefaultInstance();

    @Override
    public void onPresenterDetached() {
        realm.close();
    }

    public boolean isLoggedIn() {
        DataStatus status = realm.where(DataStatus.class).findFirst();
        return status != null && status.isComplete();
    }
}
