package org.welvitra.recentappswitcher.linkweb;

import app.model.StageItem;

import io.realm.RealmList;

import l8.d_2;

class SelectionToggleCallback implements d_2<StageItem> {
    final LinkWebPresenter.LinkWebScreen screen;
    final LinkWebPresenter presenter;

    SelectionToggleCallback(LinkWebPresenter presenter, LinkWebPresenter.LinkWebScreen screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    /**
     * Needs presenter.selectedItems to be set already. The listener is registered before the write
     * so that the transaction's change reaches it.
     */
    public void toggleItem(StageItem item) {
        RealmList<StageItem> items = presenter.selectedItems;
        items.q(new SelectedListChangedCallback(this));
        presenter.realm.k0(new ToggleSelectedItemTransaction(this, item));
    }

    @Override
    public void c(StageItem name) {
        this.toggleItem(name);
    }
}
