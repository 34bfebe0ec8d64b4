/*
 * Presenter that lists Realm StageItem rows whose type is "action_", filling in AppsPresenter's
 * two query hooks. queryAll returns every action row, and querySearch filters those rows by the
 * text that getQuery returns. attachView only narrows the view to AppsView before binding it.
 */
package app.search;

import android.text.TextUtils;

import app.model.StageItem;

import io.realm.Case;
import io.realm.RealmResults;

import app.mvp.AppsPresenter;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;

public class ActionAppsQuery extends AppsPresenter {

    public ActionAppsQuery(PresenterLifecycle presenterLifecycle) {
        super(presenterLifecycle);
    }

    @Override
    public void attachView(BaseView view) {
        bindView((AppsPresenter.AppsView) view);
    }

    @Override
    protected RealmResults queryAll() {
        return realm.where(StageItem.class).equalTo("type", "action_").findAllAsync();
    }

    @Override
    protected RealmResults querySearch() {
        String stringSearch = getQuery();
        RealmResults results;
        // An empty or null query falls back to the same unsorted async query as queryAll. Other
        // text matches labels case-insensitively, sorted by label, and runs synchronously with
        // findAll, so the rows are loaded on return; for example "cam" matches "Camera".
        if (TextUtils.isEmpty(stringSearch)) {
            results = realm.where(StageItem.class).equalTo("type", "action_").findAllAsync();
        } else {
            results = realm.where(StageItem.class)
                    .equalTo("type", "action_")
                    .contains("label", stringSearch, Case.INSENSITIVE)
                    .sort("label")
                    .findAll();
        }
        return results;
    }

    @Override
    public void bindView(AppsPresenter.AppsView view) {
        super.bindView(view);
    }
}
