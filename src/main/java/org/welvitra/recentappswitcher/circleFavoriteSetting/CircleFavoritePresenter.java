package org.welvitra.recentappswitcher.circleFavoriteSetting;

import app.circle.CircleFavoriteFactory;
import app.mvp.BaseView;
import app.mvp.ListState;
import app.shortcuts.ShortcutListPresenter;

/**
 * Applies item selections to circle favourite slots, dropping those made while the list is out of
 * range.
 */
public class CircleFavoritePresenter extends ShortcutListPresenter {

    public CircleFavoritePresenter(CircleFavoriteFactory callback) {
        super(callback);
    }
    @Override
    public void reloadAdapter() {
        ((View) view).setupAdapter(((CircleFavoriteFactory) callback).getAdapter(), ((View) view).createSpacingDecoration(0, -1), null);
    }

    @Override
    public void attachView(BaseView view) {
        bind((CircleFavoritePresenter.View) view);
    }

    public void bind(final View view) {
        super.bind(view);
        // "null_" marks a selection that must not be applied
        final ListState.ItemSelection nullSelection = new ListState.ItemSelection();
        nullSelection.setItemId("null_");
        addSubscription(view.positionRangeStream()
                .I(view.itemSelectionStream(), new l8.b_2() {
                    @Override
                    public Object a(Object range, Object item) {
                        return combine((ListState.PositionRange) range, (ListState.ItemSelection) item);
                    }

                    public ListState.ItemSelection combine(ListState.PositionRange range, ListState.ItemSelection item) {
                        // A selection made while the position range is out of range is replaced by
                        // the sentinel.
                        if (!view.isOutOfRange(range.start, range.end)) return item;
                        else return nullSelection;
                    }
                })
                .I(view.listSnapshotStream(), new l8.b_2() {
                    @Override
                    public Object a(Object item, Object positionRange) {
                        return combine((ListState.ItemSelection) item, (ListState.ListSnapshot) positionRange);
                    }

                    public ListState.ItemSelection combine(ListState.ItemSelection item, ListState.ListSnapshot  positionRange) {
                        // positions needs at least two entries or this throws; any id equal to
                        // "null_" counts as the sentinel, and getItemId must not return null.
                        if (item == null || item.getItemId().equals("null_") || view.isOutOfRange(positionRange.positions[0], positionRange.positions[1])) {
                            return nullSelection;
                        } else return item;
                    }
            })
                .C(new l8.d_2() {
                    public void accept(final ListState.ItemSelection item) {
                        // Only real selections reach setSlotItem; the sentinel and null are
                        // dropped without scrolling.
                        if (item != null && !item.getItemId().equals("null_")) {
                            ((CircleFavoriteFactory) callback).setSlotItem(item.itemId, item.slot);
                            view.scrollToSlot(-1);
                        }
                    }

                    @Override
                    public void c(Object item) {
                        accept((ListState.ItemSelection) item);
                    }
                })
        );

    }

    @Override
    protected void onSlotUpdated(ListState.ItemSelection itemSelection) {
        // A null selection leaves the scroll position unchanged.
        if (itemSelection != null) {
            ((View) view).scrollToSlot(itemSelection.slot);
        }
    }

    public interface View extends ShortcutListPresenter.View {

    }
}
