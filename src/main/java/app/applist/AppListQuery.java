package app.applist;

import android.text.TextUtils;

import app.model.StageItem;

import io.realm.Case;
import io.realm.g1_2;

import app.folder2.FolderBasePresenter;
import app.mvp.PresenterLifecycle;

/**
 * Presenter over StageItem rows whose "type" is "app_"; the unfiltered and filtered queries both
 * use "label".
 */
public class AppListQuery extends FolderBasePresenter {
    public AppListQuery(PresenterLifecycle lifecycle, String slotId) {
        super(lifecycle, slotId);
    }

    @Override
    protected g1_2 loadResults() {
      return  realm.A0(StageItem.class).k("type", "app_").A("label").m();
    }

    @Override
    protected g1_2 loadFilteredResults() {
        // A null or empty title drops the label condition, so the result matches loadResults().
        // Otherwise label matching ignores case.
        String string = getTitle();
        return (TextUtils.isEmpty(string) ? realm.A0(StageItem.class).k("type", "app_")
                : realm.A0(StageItem.class).k("type", "app_").b("label", string, Case.INSENSITIVE)).A("label").m();
    }


}
