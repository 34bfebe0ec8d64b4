/*
 * Lists the StageItem rows whose type is "shortcuts_set_", queried asynchronously through the
 * AppsPresenter base. The collection id passed in is kept but only checked for null and logged.
 * Search returns null.
 */
package app.shortcuts2;

import android.util.Log;

import app.model.StageItem;

import io.realm.RealmResults;

import app.mvp.AppsPresenter;
import app.mvp.PresenterLifecycle;

public class ShortcutSetList extends AppsPresenter {
    private static final String TAG = "b";
    String filter;

    public ShortcutSetList(PresenterLifecycle lifecycle, String collectionId) {
        super(lifecycle);
        filter = collectionId;
    }

    @Override
    protected RealmResults queryAll() {
        if (filter == null) Log.e(TAG, "getItemRealmResult: collection null");
        // The query does not use filter, so every shortcut set is returned whatever id was given.
        return realm.where(StageItem.class).equalTo("type", "shortcuts_set_").findAllAsync();
    }

    @Override
    protected RealmResults querySearch() {
        return null;
    }

}
