/*
 * Gives the apps presenter its two Realm queries. The first returns every StageItem of type "app_"
 * sorted by label; the second returns the same set narrowed by the presenter's current query text.
 */
package app.appsearch;

import android.text.TextUtils;

import app.model.StageItem;

import io.realm.Case;
import io.realm.RealmResults;

import app.mvp.AppsPresenter;
import app.mvp.PresenterLifecycle;

public class AppListQueryProvider extends AppsPresenter {

    public AppListQueryProvider(PresenterLifecycle lifecycle) {
        super(lifecycle);

    }

    @Override
    protected RealmResults queryAll() {
        return realm.where(StageItem.class).equalTo("type", "app_").sort("label").findAll();
    }

    @Override
    protected RealmResults querySearch() {
        String filter = getQuery();
        // A null or empty query returns the full list. Any other text keeps only rows whose label
        // contains it, in any letter case.
        return (TextUtils.isEmpty(filter) ? realm.where(StageItem.class).equalTo("type", "app_")
                : realm.where(StageItem.class).equalTo("type", "app_")
                .contains("label", filter, Case.INSENSITIVE)).sort("label").findAll();
    }


}
