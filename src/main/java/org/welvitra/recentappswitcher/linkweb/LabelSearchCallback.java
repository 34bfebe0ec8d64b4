/*
 * Runs a label search: it stores the query in the shared label, swaps the presenter's cached
 * results for a label-filtered query, shows them, and moves its change listener onto the new
 * results.
 */
package org.welvitra.recentappswitcher.linkweb;

import io.reactivex.functions.Consumer;

class LabelSearchCallback implements Consumer<String> {
    final LinkWebPresenter.LinkWebScreen screen;
    final LinkWebPresenter presenter;
    private LabelResultsCallback resultsCallback;

    LabelSearchCallback(LinkWebPresenter presenter, LinkWebPresenter.LinkWebScreen screen) {
        this.presenter = presenter;
        this.screen = screen;
    }

    public void search(String queryLabel) {
        presenter.setLabel(queryLabel);
        // The previous listener is detached first so that a replaced result set cannot redraw the
        // screen later.
        if (presenter.cachedItems != null && resultsCallback != null) {
            presenter.cachedItems.removeChangeListener(resultsCallback);
        }
        resultsCallback = null;
        // This must come after setLabel, because queryLinkWebsByLabel reads the label that was
        // just stored.
        presenter.cachedItems = presenter.queryLinkWebsByLabel();
        if (presenter.cachedItems != null) {
            screen.showItems(presenter.cachedItems, presenter.selectedItems);
            resultsCallback = new LabelResultsCallback(this);
            presenter.cachedItems.addChangeListener(resultsCallback);
        }
    }

    @Override
    public void accept(String s) {
        this.search(s);
    }
}
