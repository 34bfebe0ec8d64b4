/*
 * Toggles a tapped item in or out of the presenter's selected list inside a Realm transaction,
 * after making sure one change listener on that list will react to the edit.
 */
package org.welvitra.recentappswitcher.linkweb;

import app.model.StageItem;

import io.realm.RealmList;

import io.reactivex.functions.Consumer;

class SelectionToggleCallback implements Consumer<StageItem> {
    final LinkWebPresenter.LinkWebScreen screen;
    final LinkWebPresenter presenter;
    private SelectedListChangedCallback listChangedCallback;

    SelectionToggleCallback(LinkWebPresenter presenter, LinkWebPresenter.LinkWebScreen screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    public void toggleItem(StageItem item) {
        // Requires selectedItems to be set already, which InitialLoadCallback does from the
        // screen.
        RealmList<StageItem> items = presenter.selectedItems;
        if (listChangedCallback == null) {
            listChangedCallback = new SelectedListChangedCallback(this);
        }
        // The same listener instance is reused, so removing it and then adding it keeps it
        // registered once however many toggles occur.
        items.removeChangeListener(listChangedCallback);
        items.addChangeListener(listChangedCallback);
        presenter.realm.executeTransaction(new ToggleSelectedItemTransaction(this, item));
    }

    @Override
    public void accept(StageItem name) {
        this.toggleItem(name);
    }
}
