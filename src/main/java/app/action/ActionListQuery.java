/*
 * Supplies the folder presenter with stored items whose type is "action_". It returns all of them,
 * or, when a title is set, only those whose label contains the title ignoring case, sorted by
 * label.
 */
package app.action;

import android.text.TextUtils;

import app.folder2.FolderBasePresenter;
import app.model.StageItem;
import app.mvp.PresenterLifecycle;

import io.realm.Case;
import io.realm.RealmResults;

public class ActionListQuery extends FolderBasePresenter {
    public ActionListQuery(PresenterLifecycle lifecycle, String slotId) {
        super(lifecycle, slotId);
    }

    @Override
    protected RealmResults loadResults() {
        return realm.where(StageItem.class).equalTo("type", "action_").findAllAsync();
    }

    @Override
    protected RealmResults loadFilteredResults() {
        String title = getTitle();
        // An empty or null title falls back to the unfiltered asynchronous query. Otherwise the
        // filtered query runs synchronously through findAll; for example, the title "cam" matches
        // "Camera".
        if (TextUtils.isEmpty(title)) {
            return realm.where(StageItem.class).equalTo("type", "action_").findAllAsync();
        }
        return realm.where(StageItem.class).equalTo("type", "action_").contains("label", title, Case.INSENSITIVE).sort("label").findAll();
    }
}
