package org.welvitra.recentappswitcher.linkweb;

import io.reactivex.functions.Consumer;

class LabelSearchCallback implements Consumer<String> {
    final LinkWebPresenter.LinkWebScreen screen;
    final LinkWebPresenter presenter;

    LabelSearchCallback(LinkWebPresenter presenter, LinkWebPresenter.LinkWebScreen screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    /**
     * The label is stored first because queryLinkWebsByLabel reads it, not this argument. The new
     * results replace cachedItems.
     */
    public void search(String queryLabel) {
        presenter.setLabel(queryLabel);
        presenter.cachedItems = presenter.queryLinkWebsByLabel();
        if (presenter.cachedItems != null) {
            screen.showItems(presenter.cachedItems, presenter.selectedItems);
            presenter.cachedItems.addChangeListener(new LabelResultsCallback(this));
        }
    }

    @Override
    public void accept(String s) {
        this.search(s);
    }
}
