/*
 * Listens on the asynchronous link_web results and redraws the list, with the current selection,
 * whenever they change and hold at least one item.
 */
package org.welvitra.recentappswitcher.linkweb;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import app.model.StageItem;

class ResultsLoadedCallback implements RealmChangeListener<RealmResults<StageItem>> {
    private final InitialLoadCallback initialLoadCallback;

    @Override
    public void onChange(RealmResults<StageItem> stageItems) {
        onResultsLoaded(stageItems);
    }

    public void onResultsLoaded(RealmResults<StageItem> stageItems) {
        // An empty change is ignored, so the screen keeps showing what it already had.
        if (stageItems.size() > 0) {
            initialLoadCallback.screen.showItems(stageItems, initialLoadCallback.presenter.selectedItems);
        }
    }

    ResultsLoadedCallback(InitialLoadCallback initialLoadCallback) {
        this.initialLoadCallback = initialLoadCallback;
    }
}
