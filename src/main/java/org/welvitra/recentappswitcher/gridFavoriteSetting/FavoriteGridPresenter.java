/*
 * Connects a favourites grid screen to its FavoriteGrid model, turning view events and picker
 * results into writes on the grid's settings and item order. Picker dialogs are handed one of the
 * presenter's PublishProcessors, and the subscriptions made in subscribeView copy each picked
 * value into columns, margin or padding. Drag events are combined with the latest title selection
 * and slot-click snapshot, and a sentinel selection filters out drops that must not move anything.
 * attachView must run before any picker or view stream emits, since a PublishProcessor does not
 * replay values that arrive before a subscriber.
 */
package org.welvitra.recentappswitcher.gridFavoriteSetting;

import android.util.Log;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import app.common.SpacingDecoration;

import app.favorites.FavoriteGrid;


import app.model.StageItem;

import app.mvp.BaseView;
import app.mvp.ListState;

import app.shortcuts.SlotPresenter;

public class FavoriteGridPresenter extends SlotPresenter {

    private static final String LOG_TAG = "a";

    /**
     * Handed to the column picker; once subscribeView has run, each value it emits is stored with
     * setColumns.
     */
    private PublishProcessor pickerOneSubject = PublishProcessor.create();
    /**
     * Handed to the margin picker; each emitted value is stored with setMargin.
     */
    private PublishProcessor pickerTwoSubject = PublishProcessor.create();
    /**
     * Handed to the size picker; each emitted value becomes the grid padding and the view's size.
     */
    private PublishProcessor sizeSubject = PublishProcessor.create();
    /**
     * Handed to the position picker; each StageItem it emits has its label shown as a message.
     */
    PublishProcessor messageSubject = PublishProcessor.create();
    /**
     * Holds -1 until onSlotUpdated stores the source position of a selection.
     */
    int movingFromPosition = -1;


    public FavoriteGridPresenter(FavoriteGrid cpro) {
        super(cpro);
    }

    @Override
    protected void onSlotUpdated(ListState.ItemSelection selectedListItem) {
        // A null selection changes nothing; otherwise the view scrolls to the target slot and the
        // source position is kept.
        if (selectedListItem != null) {
            ((FavoriteGridView) view).scrollToSlot(selectedListItem.toPosition);
            movingFromPosition = selectedListItem.fromPosition;
            Log.e(LOG_TAG, "onMoveItem: from " + movingFromPosition + " to " + selectedListItem.toPosition);
        }
    }


    @Override
    protected void onDragDropResult(ListState.PositionRange snapshot) {
        super.onDragDropResult(snapshot);
    }

    /**
     * Rebuilds the adapter from the grid's items, with one decoration sized by the column count
     * and one by the padding. The empty view is shown only in mode 0, as onModeChanged does.
     */
    @Override
    public void reloadAdapter() {
        ((FavoriteGridView) view).setupAdapter(((FavoriteGrid) callback).getItems(), ((FavoriteGridView) view).createSpacingDecoration(1, ((FavoriteGrid) callback).getSettings().getColumns()), new SpacingDecoration(((FavoriteGridView) view).getSlotType(((FavoriteGrid) callback).getSettings().getPadding())));
        ((FavoriteGridView) view).setEmptyVisible(((FavoriteGrid) callback).getSettings().getMode() == 0);
    }

    /**
     * The selected position is taken as the column count, stored before the view marks it and
     * redraws.
     */
    public void onPositionSelected(int position) {
        ((FavoriteGrid) callback).setColumns(position);
        ((FavoriteGridView) view).setSelectedPosition(position);
        ((FavoriteGridView) view).refresh();
    }

    public void onAddClicked() {
        ((FavoriteGridView) view).finishEditing();
    }

    /**
     * Opens a 0 to 999 picker set to the current column count; the pick returns through
     * pickerOneSubject.
     */
    public void showFirstPicker() {
        ((FavoriteGridView) view).showFirstPicker(0, 999, ((FavoriteGrid) callback).getSettings().getColumns(), pickerOneSubject);
    }

    /**
     * Same as the column picker, but it starts from the current margin and the pick is stored as
     * the margin.
     */
    public void showSecondPicker() {
        ((FavoriteGridView) view).showSecondPicker(0, 999, ((FavoriteGrid) callback).getSettings().getMargin(), pickerTwoSubject);
    }

    /**
     * The mode is stored with setDepth before the view changes. Mode 0 shows the empty view and
     * mode 1 hides it; any other value, such as 2, is stored but leaves visibility as it was.
     */
    public void onModeChanged(int mode) {
        ((FavoriteGrid) callback).setDepth(mode);

        FavoriteGridView view = (FavoriteGridView) this.view;
        switch (mode) {
            case 0:
                view.setEmptyVisible(true);
                break;
            case 1:
                view.setEmptyVisible(false);
                break;
        }
    }

    public void resetView() {
        ((FavoriteGridView) view).clearSelection();
    }

    /**
     * The index is stored as the grid width, and then the view redraws.
     */
    public void onIndexChanged(int index) {
        ((FavoriteGrid) callback).setWidth(index);
        ((FavoriteGridView) view).refresh();
    }

    public interface FavoriteGridView extends SlotPresenter.SlotView {
        void showFirstPicker(int minValue, int maxValue, int currentValue, PublishProcessor subject);

        void showSecondPicker(int minValue, int maxValue, int currentValue, PublishProcessor subject);

        void setSelectedPosition(int selectedPosition);

        PublishProcessor getModeSubject();

        void finishEditing();

        void clearSelection();

        void setEmptyVisible(boolean visible);

        void showSizePicker(int min, int max, int currentSize, PublishProcessor sizeChangeSubject);

        void setSize(int size);

        void showPositionPicker(PublishProcessor positionSubject, String modeSetting);

        void showLoading();

        void showMessage(String message);
    }

    /**
     * Passing a BaseView that is not a FavoriteGridView throws ClassCastException here.
     */
    @Override
    public void attachView(BaseView p) {
        subscribeView(((FavoriteGridView) p));
    }

    public void subscribeView(FavoriteGridView view) {
        // The base presenter is bound to the view before any of the subscriptions below are added.
        super.bind(view);

        addSubscription(pickerOneSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer aInt) {
                ((FavoriteGrid) callback).setColumns(aInt);
            }
        }));
        addSubscription(pickerTwoSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer aInt) {
                ((FavoriteGrid) callback).setMargin(aInt);
            }
        }));
        addSubscription(sizeSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                ((FavoriteGrid) callback).setPadding(integer);
                // Uses the view passed to subscribeView, not the inherited field.
                view.setSize(integer);
                view.refresh();
            }
        }));


        // Placeholder selection that marks a drop to be ignored
        ListState.ItemSelection nullItem = new ListState.ItemSelection();
        // Both later stages compare selection ids against this value, so a real item must never
        // carry this id.
        nullItem.setId("null_");
        // withLatestFrom drops drag events until the title subject and the slot-click subject have
        // each emitted at least once. After that, each drag uses their most recent values.
        addSubscription(view.getDragSubject()
                .withLatestFrom(view.getTitleSubject(), new BiFunction<ListState.PositionRange, ListState.ItemSelection, ListState.ItemSelection>() {
                    @Override
                    public ListState.ItemSelection apply(ListState.PositionRange range, ListState.ItemSelection selection) {
                        // A drop on the remove button is discarded, whatever item was selected.
                        if (view.isInsideSlot(range.x, range.y)) return nullItem;
                        return selection;
                    }
                })
                .withLatestFrom(view.getSlotClickSubject(), new BiFunction<ListState.ItemSelection, ListState.ListSnapshot, ListState.ItemSelection>() {
                    @Override
                    public ListState.ItemSelection apply(ListState.ItemSelection itemSelection, ListState.ListSnapshot listSnapshot) {
                        // The drop passes only if the selection is real (not null, not the
                        // sentinel) and the snapshot location is not on the remove button either.
                        // Every other case becomes the sentinel.
                        if (itemSelection != null && !itemSelection.getId().equals("null_"))
                            if (!view.isInsideSlot(listSnapshot.positions[0], listSnapshot.positions[1])) {
                                return itemSelection;
                            }
                        return nullItem;
                    }
                })
                .subscribe(new Consumer<ListState.ItemSelection>() {
                    @Override
                    public void accept(ListState.ItemSelection selectedItem) {
                        // Only a real selection reaches moveItem; after the move, scrollToSlot(-1)
                        // is called on the view.
                        if (selectedItem != null && !selectedItem.getId().equals("null_")) {
                            ((FavoriteGrid) callback).moveItem(selectedItem.fromPosition, selectedItem.toPosition);
                            view.scrollToSlot(-1);
                        }
                    }
                }));
        // A mode value of 1 shows a fixed message, and 2 opens the position picker with the grid's
        // current mode setting. Any other value is ignored.
        addSubscription(view.getModeSubject().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                switch (integer) {
                    case 1:
                        view.showMessage("no");
                        break;
                    case 2:
                        view.showPositionPicker(messageSubject, ((FavoriteGrid) callback).getModeSetting());
                        break;
                }
            }
        }));
        addSubscription(messageSubject.subscribe(new Consumer<StageItem>() {
            @Override
            public void accept(StageItem item) {
                view.showMessage(item.getLabel());
            }
        }));

    }

    public void showLoading() {
        ((FavoriteGridView) view).showLoading();
    }

    /**
     * Opens a 0 to 40 picker set to the current padding; the pick returns through sizeSubject.
     */
    public void showSizePicker() {
        ((FavoriteGridView) view).showSizePicker(0, 40, ((FavoriteGrid) callback).getSettings().getPadding(), sizeSubject);
    }

    /**
     * The stay-on-screen row flips the grid's flag; a flag never stored counts as on.
     */
    public void onThirteenthRowClick() {
        app.model.Node node = callback.getCurrentNode();
        // A stored null counts as enabled, so the first click writes false; a stored false writes
        // true. The write runs inside a Realm transaction.
        boolean enabled = node.getStayOnScreen() == null || node.getStayOnScreen();
        callback.getRealm().executeTransaction(realm -> node.setStayOnScreen(!enabled));
    }
}
