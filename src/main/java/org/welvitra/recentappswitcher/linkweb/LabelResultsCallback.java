/*
 * Redraws the label-filtered list whenever the results behind it change, and clears the screen's
 * loading flag at that point.
 */
package org.welvitra.recentappswitcher.linkweb;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import app.model.StageItem;

class LabelResultsCallback implements RealmChangeListener<RealmResults<StageItem>> {
    private final LabelSearchCallback labelSearchCallback;

    @Override
    public void onChange(RealmResults<StageItem> stageItems) {
        onResults(stageItems);
    }

    public void onResults(RealmResults<StageItem> stageItems) {
        // An empty change leaves both the loading flag and the shown list as they are, so it never
        // blanks the screen.
        if (stageItems.size() > 0) {
            labelSearchCallback.screen.setLoading(false);
            labelSearchCallback.screen.showItems(stageItems, labelSearchCallback.presenter.selectedItems);
        }
    }

    LabelResultsCallback(LabelSearchCallback labelSearchCallback) {
        this.labelSearchCallback = labelSearchCallback;
    }
}
