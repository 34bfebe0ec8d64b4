package app.search;

import android.text.TextUtils;

import app.model.StageItem;

import io.realm.Case;
import io.realm.g1_2;

import app.mvp.AppsPresenter;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;

/**
 * Restricts the apps list to stored items whose type is "action_".
 */
public class ActionAppsQuery extends AppsPresenter {

    public ActionAppsQuery(PresenterLifecycle presenterLifecycle) {
        super(presenterLifecycle);
    }

    @Override
    public void attachView(BaseView view) {
        bindView((AppsPresenter.AppsView) view);
    }

    @Override
    protected g1_2 queryAll() {
        return realm.A0(StageItem.class).k("type", "action_").n();
    }

    @Override
    protected g1_2 querySearch() {
        String stringSearch = getQuery();
        g1_2 results;
        // An empty or null query gives the same result as queryAll, with no label condition.
        if (TextUtils.isEmpty(stringSearch)) {
            results = realm.A0(StageItem.class).k("type", "action_").n();
        } else {
            // The label condition uses Case.INSENSITIVE, so "Cam" and "cam" find the same items.
            results = realm.A0(StageItem.class)
                    .k("type", "action_")
                    .b("label", stringSearch, Case.INSENSITIVE)
                    .A("label")
                    .m();
        }
        return results;
    }

    @Override
    public void bindView(AppsPresenter.AppsView view) {
        super.bindView(view);
    }
}
