/*
 * Reacts to each label emission by reloading all link_web items and refreshing the presenter's
 * selection and cached results from the screen and the database.
 */
package org.welvitra.recentappswitcher.linkweb;

import io.reactivex.functions.Consumer;

class InitialLoadCallback implements Consumer<Object> {
    final LinkWebPresenter.LinkWebScreen screen;
    final LinkWebPresenter presenter;

    InitialLoadCallback(LinkWebPresenter presenter, LinkWebPresenter.LinkWebScreen screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    @Override
    public void accept(Object o) {
        presenter.selectedItems = screen.getSelectedItems();
        presenter.cachedItems = presenter.queryLinkWebs();
        if (presenter.cachedItems != null) {
            // queryLinkWebs runs asynchronously, so the list shown here may still be empty. The
            // listener added next redraws it once the results fill.
            screen.showItems(presenter.cachedItems, presenter.selectedItems);
            presenter.cachedItems.addChangeListener(new ResultsLoadedCallback(this));
        }
    }
}
