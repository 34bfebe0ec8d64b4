package app.appsearch;

import android.text.TextUtils;

import app.model.StageItem;

import io.realm.Case;
import io.realm.g1_2;

import app.mvp.AppsPresenter;
import app.mvp.PresenterLifecycle;

public class AppListQueryProvider extends AppsPresenter {

    public AppListQueryProvider(PresenterLifecycle lifecycle) {
        super(lifecycle);

    }

    @Override
    protected g1_2 queryAll() {
        return realm.A0(StageItem.class).k("type", "app_").A("label").m();
    }

    @Override
    protected g1_2 querySearch() {
        // A null or empty query drops the label condition, so the result matches queryAll().
        // Otherwise label matching ignores case.
        String filter = getQuery();
        return (TextUtils.isEmpty(filter) ? realm.A0(StageItem.class).k("type", "app_")
                : realm.A0(StageItem.class).k("type", "app_")
                .b("label", filter, Case.INSENSITIVE)).A("label").m();
    }


}
