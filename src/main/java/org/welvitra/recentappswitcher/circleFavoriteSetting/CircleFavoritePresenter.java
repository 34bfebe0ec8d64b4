package org.welvitra.recentappswitcher.circleFavoriteSetting;

import app.circle.CircleFavoriteFactory;
import app.mvp.BaseView;
import app.mvp.ListState;
import app.shortcuts.SlotPresenter;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * Moves circle favourite slots by drag, dropping the moves whose drag ends on the remove button.
 */
public class CircleFavoritePresenter extends SlotPresenter {

    public CircleFavoritePresenter(CircleFavoriteFactory callback) {
        super(callback);
    }
    @Override
    public void reloadAdapter() {
        ((View) view).setupAdapter(((CircleFavoriteFactory) callback).getItems(), ((View) view).createSpacingDecoration(0, -1), null);
    }

    @Override
    public void attachView(BaseView view) {
        bind((CircleFavoritePresenter.View) view);
    }

    public void bind(final View view) {
        super.bind(view);
        // "null_" marks a selection that must not be applied
        final ListState.ItemSelection nullSelection = new ListState.ItemSelection();
        nullSelection.setId("null_");
        addSubscription(view.getDragSubject()
                .withLatestFrom(view.getTitleSubject(), new BiFunction() {
                    @Override
                    public Object apply(Object range, Object item) {
                        return combine((ListState.PositionRange) range, (ListState.ItemSelection) item);
                    }

                    public ListState.ItemSelection combine(ListState.PositionRange range, ListState.ItemSelection item) {
                        // A drop on the remove button replaces the selection by the sentinel.
                        if (!view.isInsideSlot(range.x, range.y)) return item;
                        else return nullSelection;
                    }
                })
                .withLatestFrom(view.getSlotClickSubject(), new BiFunction() {
                    @Override
                    public Object apply(Object item, Object positionRange) {
                        return combine((ListState.ItemSelection) item, (ListState.ListSnapshot) positionRange);
                    }

                    public ListState.ItemSelection combine(ListState.ItemSelection item, ListState.ListSnapshot  positionRange) {
                        // positions needs at least two entries or this throws; any id equal to
                        // "null_" counts as the sentinel, and getId must not return null.
                        if (item == null || item.getId().equals("null_") || view.isInsideSlot(positionRange.positions[0], positionRange.positions[1])) {
                            return nullSelection;
                        } else return item;
                    }
            })
                .subscribe(new Consumer() {
                    public void accept(final ListState.ItemSelection item) {
                        // Only real selections reach moveItem; the sentinel and null are
                        // dropped without scrolling.
                        if (item != null && !item.getId().equals("null_")) {
                            ((CircleFavoriteFactory) callback).moveItem(item.fromPosition, item.toPosition);
                            view.scrollToSlot(-1);
                        }
                    }

                    @Override
                    public void accept(Object item) {
                        accept((ListState.ItemSelection) item);
                    }
                })
        );

    }

    @Override
    protected void onSlotUpdated(ListState.ItemSelection itemSelection) {
        // A null selection leaves the scroll position unchanged.
        if (itemSelection != null) {
            ((View) view).scrollToSlot(itemSelection.toPosition);
        }
    }

    public interface View extends SlotPresenter.SlotView {

    }
}
