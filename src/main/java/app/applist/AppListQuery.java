/*
 * Supplies the folder presenter with its Realm queries over StageItem rows whose type is "app_",
 * sorted by label. One query is unfiltered; the other is narrowed by the current title text.
 */
package app.applist;

import android.text.TextUtils;

import app.model.StageItem;

import io.realm.Case;
import io.realm.RealmResults;

import app.folder2.FolderBasePresenter;
import app.mvp.PresenterLifecycle;

public class AppListQuery extends FolderBasePresenter {
    public AppListQuery(PresenterLifecycle lifecycle, String slotId) {
        super(lifecycle, slotId);
    }

    @Override
    protected RealmResults loadResults() {
      return  realm.where(StageItem.class).equalTo("type", "app_").sort("label").findAll();
    }

    @Override
    protected RealmResults loadFilteredResults() {
        String string = getTitle();
        // A null or empty title falls back to the unfiltered query. Otherwise a label must contain
        // the title ignoring case, so "cam" matches "Camera". Both branches sort by label.
        return (TextUtils.isEmpty(string) ? realm.where(StageItem.class).equalTo("type", "app_")
                : realm.where(StageItem.class).equalTo("type", "app_").contains("label", string, Case.INSENSITIVE)).sort("label").findAll();
    }


}
