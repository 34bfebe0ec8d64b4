/*
 * A write transaction that adds the item to the presenter's selected list when it is absent and
 * removes it when present, so repeated taps alternate.
 */
package org.welvitra.recentappswitcher.linkweb;

import app.model.StageItem;

import io.realm.Realm;

class ToggleSelectedItemTransaction implements Realm.Transaction {
    private final StageItem item;
    private final SelectionToggleCallback toggleCallback;

    ToggleSelectedItemTransaction(SelectionToggleCallback toggleCallback, StageItem item) {
        this.toggleCallback = toggleCallback;
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        // Managed list edits need a write transaction, which is why this runs through
        // executeTransaction.
        if (!toggleCallback.presenter.selectedItems.contains(item))
            toggleCallback.presenter.selectedItems.add(item);
        else
            toggleCallback.presenter.selectedItems.remove(item);
    }
}
