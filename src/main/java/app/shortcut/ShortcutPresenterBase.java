/*
 * Minimal FolderBasePresenter for shortcut slots. It passes the view and slot id to its parent and
 * returns null from both result-loading overrides.
 */
package app.shortcut;

import app.folder2.FolderBasePresenter;
import app.mvp.PresenterLifecycle;

import io.realm.RealmResults;

public class ShortcutPresenterBase extends FolderBasePresenter {
    public ShortcutPresenterBase(PresenterLifecycle view2, String slotId) {
        super(view2, slotId);    }

    @Override
    protected RealmResults loadResults() {
        return null;
    }

    @Override
    protected RealmResults loadFilteredResults() {
        return null;
    }
}
