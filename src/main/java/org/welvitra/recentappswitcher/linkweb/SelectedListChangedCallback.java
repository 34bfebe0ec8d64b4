/*
 * Reacts to each edit of the selected-items list by handing the presenter's Realm to the screen
 * and then calling showEmpty.
 */
package org.welvitra.recentappswitcher.linkweb;

import io.realm.RealmChangeListener;
import io.realm.RealmList;

import app.model.StageItem;

class SelectedListChangedCallback implements RealmChangeListener<RealmList<StageItem>> {
    private final SelectionToggleCallback toggleCallback;

    @Override
    public void onChange(RealmList<StageItem> stageItems) {
        onListChanged(stageItems);
    }

    public void onListChanged(RealmList<StageItem> stageItems) {
        // bindRealm runs before showEmpty. The changed list passed in is not read.
        toggleCallback.screen.bindRealm(toggleCallback.presenter.realm);
        toggleCallback.screen.showEmpty();
    }

    SelectedListChangedCallback(SelectionToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }
}
