/*
 * Apps presenter over stored items of type "action_expansion_". queryAll returns every such item
 * asynchronously, and querySearch narrows them to labels that contain the current query, ignoring
 * case and sorted by label. attachView routes any BaseView through bindView.
 */
package app.search;

import android.text.TextUtils;

import app.model.StageItem;
import app.mvp.AppsPresenter;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;

import io.realm.Case;
import io.realm.RealmResults;

public class ActionExpansionQuery extends AppsPresenter {

    public ActionExpansionQuery(PresenterLifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast throws ClassCastException if the view is not an AppsView.
        bindView((AppsView) baseView);
    }

    @Override
    public void bindView(AppsView view) {
        super.bindView(view);
    }

    @Override
    protected RealmResults queryAll() {
        return this.realm.where(StageItem.class).equalTo("type", "action_expansion_").findAllAsync();
    }

    @Override
    protected RealmResults querySearch() {
        String query = getQuery();
        // With an empty or null query the result is the same as queryAll. A non-empty query such
        // as "mail" runs synchronously and matches "Gmail" or "MAIL".
        if (TextUtils.isEmpty(query)) {
            return this.realm.where(StageItem.class).equalTo("type", "action_expansion_").findAllAsync();
        }
        return this.realm.where(StageItem.class).equalTo("type", "action_expansion_").contains("label", query, Case.INSENSITIVE).sort("label").findAll();
    }
}
