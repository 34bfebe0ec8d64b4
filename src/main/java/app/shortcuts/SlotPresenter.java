/*
 * Presenter logic that connects a SlotView to a FavoriteBase callback for a list of slots holding
 * items and folders. Most public methods pass a user action straight to the callback, which owns
 * the data, or to the view, which shows it. bind attaches the view and subscribes to its streams
 * and to two internal processors. A slot-click snapshot starts a drag, and a later drag event
 * carries the snapshot's touch position into onDragDropResult, which ends it. The shared dragging
 * flag keeps callback slot changes from reloading the list mid-drag, and searchSubject sets or
 * clears the key before the items are resubmitted.
 */
package app.shortcuts;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import app.model.Node;
import app.model.Record;
import app.model.StageItem;

import org.welvitra.recentappswitcher.IconPackManager;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import app.common.SpacingDecoration;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.mvp.ListState;
import app.mvp.ListState.ItemSelection;
import app.mvp.ListState.ListSnapshot;
import app.mvp.ListState.PositionRange;


import java.util.List;
import java.util.Objects;

/**
 * Abstract presenter whose subclasses supply reloadAdapter and onSlotUpdated; bind must run before
 * the streams below do anything, and it ends by calling loadData.
 */
public abstract class SlotPresenter extends BasePresenter<SlotPresenter.SlotView, FavoriteBase> {
    private static final String LOG_TAG = "m";
    /**
     * Passed to the view by showLayout; in bind each Integer it emits is handed to
     * callback.pickSlot and then the view is refreshed.
     */
    PublishProcessor layoutSubject = PublishProcessor.create();
    /**
     * Set to true when a slot-click snapshot arrives and back to false in onDragDropResult; while
     * true, slot changes from the callback do not reload the list.
     */
    boolean dragging = false;
    /**
     * Fed by the touch subject and by deleteCollection; in bind a non-empty string is saved as the
     * key, while null or empty clears it, and the items are resubmitted either way.
     */
    PublishProcessor searchSubject = PublishProcessor.create();
    /**
     * Written by selectSlot; item selections from the view are ignored until it is non-null.
     */
    String selectedKey = null;

    public SlotPresenter(FavoriteBase favoriteBase) {
        super(favoriteBase);
    }

    /**
     * Invoked by the slot-change subscription in bind, only when no drag is in progress.
     */
    public abstract void reloadAdapter();

    /**
     * Invoked for title-subject emissions that are non-null, have a key other than "null_" and
     * differ from the previous emission.
     */
    protected abstract void onSlotUpdated(ListState.ItemSelection entry);

    public void showItemInfo(Record nodeItem) {
        view.showItemDetails(nodeItem, callback.getRealm());
    }

    public void openItem(StageItem item) {
        callback.launchItem(view.getAppContext(), item);
    }

    public void selectCollection(String collection) {
        callback.applyCollection(collection);
    }

    /**
     * The parameter named view shadows the field, so the field is reached through this.view;
     * outside edit mode the record moves with a null item and slot -1.
     */
    public void handleFolderClick(Record view) {
        if (!this.view.isEditMode()) {
            this.view.moveItemToSlot(null, view, -1);
            return;
        }
        this.view.showInvalidAction();
    }

    public void handleAction(IconPackManager.IconPack actionType, Record record) {
        view.performAction(actionType, record);
    }

    public void moveItem(Record record, String appLabel) {
        callback.moveItem(record, appLabel);
    }

    /**
     * Mirror of handleFolderClick: outside edit mode the item moves to the given slot with a null
     * record, and in edit mode only an invalid-action notice is shown.
     */
    public void handleItemClick(StageItem stageItem, int selectedSlotIndex) {
        if (!view.isEditMode()) {
            view.moveItemToSlot(stageItem, null, selectedSlotIndex);
            return;
        }
        view.showInvalidAction();
    }

    public void showSlot(SlotEntry entry) {
        this.view.showSlotMenu(entry);
    }

    public void renameItem(StageItem item, String label) {
        callback.applyItemName(item, label);
    }

    public void updateItemLabel(StageItem item, String label) {
        callback.setItemLabel(item, label);
    }

    /**
     * Stores the slot's key for later item selections, but the label is set from
     * callback.getCurrentKey(), which need not be the key just stored.
     */
    public void selectSlot(int slotIndex) {
        selectedKey = this.callback.getSlotKey(slotIndex);
        this.view.setSlotLabel(slotIndex, this.callback.getCurrentKey());
    }

    public void removeSlot(int slot) {
        callback.clearSlotAt(slot);
    }

    public void assignSlot(int slot) {
        this.view.setSlotTitle(slot, this.callback.getCurrentKey());
    }

    public void clearSlot(int slot) {
        this.view.setSlotImage(slot, this.callback.getCurrentKey());
    }

    /**
     * requireNonNull throws NullPointerException if the record at this position of the current
     * node is null, before getFolderName is reached.
     */
    public void openFolder(int position) {
        this.view.openFolderByName(Objects.requireNonNull(callback.getCurrentNode().getItems().get(position)).getFolderName());
    }

    /**
     * Folders open for navigation and items open for editing, while records of any other type are
     * ignored; for items the record is looked up again by position to get its StageItem.
     */
    public void editSlot(int position) {
        Record child = callback.getCurrentNode().getItems().get(position);
        Objects.requireNonNull(child);
        if (child.getType().equals("folder_")) {
            this.view.navigateToFolder(child);
        } else if (child.getType().equals("item_")) {
            StageItem appTag = Objects.requireNonNull(callback.getCurrentNode().getItems().get(position)).getStageItem();
            if (appTag != null) {
                view.editItem(appTag);
            } else {
                // An item record without a StageItem is only logged, so nothing opens.
                Log.e(LOG_TAG, "editItem: item null");
            }
        }
    }


    public String resolveKey(int key, String value) {
        return callback.resolveSlotKey(key, value);
    }

    /**
     * Saves the pending key first, so the items submitted afterwards reflect it.
     */
    public void saveAndRefresh() {
        String key = callback.getPendingKey();
        callback.saveKey(key);
        view.submitItems(callback.getRealmItems());
    }

    /**
     * Refreshes the view after the callback drops the entry so the list no longer shows it.
     */
    public void removeSlotAt(int position) {
        callback.removeEntry(position);
        view.refresh();
    }

    public void showLayout() {
        this.view.showSortedItems(layoutSubject, callback.getCurrentNode().getRadius());
    }

    public void showCollection() {
        view.showCollectionItems(this.callback.getCollectionItems(), this.callback.getCurrentNode());
    }

    /**
     * Dialog type 2 with a null collection is shown when fewer than two collections exist, and
     * nothing is removed. Otherwise findCollection decides: null removes the current key, and a
     * result shows dialog type 1 for it. Example: with three collections and findCollection
     * returning "work", the view gets showDialog(1, "work").
     */
    public void deleteCollection() {
        int _collectionDialog = 2;
        String currentTag = this.callback.getCurrentKey();
        if (this.callback.getCollectionItems().size() < 2) {
            this.view.showDialog(_collectionDialog, null);
            return;
        }
        String foundCollection = this.callback.findCollection(currentTag);
        if (foundCollection == null) {
            _collectionDialog = 2;
        } else {
            Log.e(LOG_TAG, "onDeleteCollection: plase use this = " + foundCollection);
            _collectionDialog = 1;
        }
        if (_collectionDialog == 2) {
            this.callback.removeKey(currentTag);
            // The empty string goes through searchSubject, whose subscriber calls clearKey and
            // resubmits the items.
            this.searchSubject.onNext("");
            return;
        }
        this.view.showDialog(_collectionDialog, foundCollection);
    }

    /**
     * x and y were copied from the latest slot-click snapshot; a drop inside a slot moves it and
     * updates the count. Loading and dragging are reset for any drop, and the view refreshes only
     * when the pending action's type is "quickAction_".
     */
    protected void onDragDropResult(ListState.PositionRange position) {
        if (view.isInsideSlot(position.x, position.y)) {
            this.callback.moveSlot(position.slot);
            this.view.setSlotCount(position.slot);
        }
        this.view.setLoading(false);
        this.dragging = false;
        if (callback.pendingAction.getType().equals("quickAction_")) {
            view.refresh();
        }
    }

    public void showTitle() {
        this.view.setTitle(this.callback.getCurrentNode().getTitle());
    }

    /**
     * Flips a stored boolean only for "recent_" and "circleFavorite_" nodes; the default is false,
     * so the first call stores true. Every node type is returned unchanged, and apply() writes the
     * preference asynchronously.
     */
    public String toggleStartInstant() {
        String currentNodeKey = this.callback.getCurrentNode().getType();
        SharedPreferences pref = this.view.getPreferences();
        String key;
        if (currentNodeKey.equals("recent_")) {
            key = "start_instant_recent_key";
        } else if (currentNodeKey.equals("circleFavorite_")) {
            key = "start_instant_circle_favourite_key";
        } else {
            return currentNodeKey;
        }
        boolean val = pref.getBoolean(key, false);
        pref.edit().putBoolean(key, !val).apply();
        return currentNodeKey;
    }

    public void clearSelection() {
        callback.clearSelection();
    }

    public void hideLoading() {
        view.showEmptyState();
    }


    /**
     * Any exception, including the NullPointerException for a null record, is caught and logged,
     * so a bad index shows no options.
     */
    public void onSlotClick(int slotIndex) {
        try {
            Record appItem = this.callback.getCurrentNode().getItems().get(slotIndex);
            Objects.requireNonNull(appItem);
            boolean isStactable = Boolean.valueOf(appItem.getType().equals("item_"));
            boolean isFolder = Boolean.valueOf(appItem.getType().equals("folder_"));
            boolean isGridFavorite = Boolean.valueOf(this.callback.getCurrentNode().getType().equals("gridFavorite_"));
            this.view.showSlotOptions(slotIndex, isStactable, isFolder, isGridFavorite);
        } catch (Exception e) {
            Log.e(LOG_TAG, "onSlotClick: " + e);
        }
    }

    /**
     * Slot index, action kind and label handed to the view's showSlotMenu by showSlot.
     */
    public static class SlotEntry {
        int slotIndex;
        IconPackManager.IconPack kind;
        String label;

        public SlotEntry(IconPackManager.IconPack actionKind, String labelText, int index) {
            this.slotIndex = index;
            this.kind = actionKind;
            this.label = labelText;
        }
    }

    /**
     * Contract the presenter drives; the subject getters supply the streams bind subscribes to,
     * and the rest are display and query calls.
     */
    public interface SlotView extends BaseView {
        void setSlotLabel(int slotIndex, String key);

        void finishDrag();

        boolean isInsideSlot(float x, float y);

        void setDragging(boolean insideSlot);

        void showCollectionItems(List<String> list, Node node);

        void editItem(StageItem stageItem);

        void openFolderByName(String name);

        void navigateToFolder(Record record);

        void setLoading(boolean loading);

        void showInvalidAction();

        void performAction(IconPackManager.IconPack action, Record record);

        void showItemDetails(Record record, Realm realm);

        void setSlotTitle(int slotIndex, String item);

        void setupAdapter(OrderedRealmCollection items, RecyclerView.LayoutManager itemDecoration, SpacingDecoration decoration);

        void submitItems(OrderedRealmCollection<Record> records);

        void moveItemToSlot(StageItem stageItem, Record record, int slot);

        void setSlotImage(int slotIndex, String item);

        void showSlotMenu(SlotEntry entry);

        void bindCollection(Node node);

        void showEmptyState();

        void showImage(Uri bitmap);

        void showDialog(int type, String collection);

        void showSlotOptions(int slot, boolean isStackable, boolean isFolder, boolean isGridfavorite);

        void showSortedItems(PublishProcessor integer, int i);

        void setSlotCount(int slotCount);

        int getSlotType(int slotIndex);

        void setTitle(String title);

        void scrollToSlot(int slot);

        RecyclerView.LayoutManager createSpacingDecoration(int spacing, int spanCount);

        void refresh();

        boolean isEditMode();

        Context getAppContext();

        SharedPreferences getPreferences();

        PublishProcessor getDragSubject();

        PublishProcessor getSlotClickSubject();

        PublishProcessor getTouchSubject();

        PublishProcessor getItemSelectSubject();

        PublishProcessor getTitleSubject();

        PublishProcessor getImageSubject();

    }

    /**
     * Attaches the view, then wires every stream: titles, drag and drop, callback slot changes,
     * touch text, item selection, search, layout choice and images.
     */
    public void bind(SlotView slotView) {
        super.attachView(slotView);

        // distinctUntilChanged drops an emission equal to the one before it, so a repeated
        // selection does not call onSlotUpdated twice.
        addSubscription(slotView.getTitleSubject()
                .distinctUntilChanged()
                .subscribe(new Consumer() {
                    public void accept(ItemSelection itemSelection) {
                        if (itemSelection != null && !itemSelection.getKey().equals("null_")) {
                            onSlotUpdated(itemSelection);
                        }
                    }

                    // The raw Consumer only calls accept(Object), which casts to the typed
                    // overload; an emission of another type throws ClassCastException.
                    @Override
                    public void accept(Object value) {
                        accept((ItemSelection) value);
                    }
                }));

        // withLatestFrom drops drag events that come before any slot-click snapshot, and pairs
        // later ones with the most recent snapshot.
        addSubscription(slotView.getDragSubject()
                .withLatestFrom(slotView.getSlotClickSubject(),
                        new BiFunction() {

                            @Override
                            public Object apply(Object first, Object second) {
                                return applySnapshot((PositionRange) first, (ListSnapshot) second);
                            }

                            // Copies the latest touch position into the drop result.
                            public PositionRange applySnapshot(PositionRange range, ListSnapshot snapshot) {
                                // Mutates and returns the same PositionRange, with positions[0] as
                                // x and positions[1] as y.
                                range.x = snapshot.positions[0];
                                range.y = snapshot.positions[1];
                                return range;
                            }
                        }).subscribe(new Consumer() {
                    public void accept(ListState.PositionRange positionRange) {
                        if (positionRange != null) {
                            onDragDropResult(positionRange);
                        }
                    }

                    @Override
                    public void accept(Object value) {
                        accept((PositionRange) value);
                    }
                }));
        // Each snapshot starts a drag: the dragging flag and loading are set, and the view learns
        // whether the touch is inside a slot.
        addSubscription(slotView.getSlotClickSubject()
                .subscribe(new Consumer() {

                    public void accept(ListSnapshot points) {
                        dragging = true;
                        slotView.setLoading(true);
                        slotView.setDragging(slotView.isInsideSlot(points.positions[0], points.positions[1]));
                    }

                    @Override
                    public void accept(Object value) {
                        accept((ListSnapshot) value);
                    }
                }));

        // Changes arriving while dragging are only logged, and onDragDropResult clears the flag
        // without replaying them.
        addSubscription(this.callback.getSlotChanges()
                .subscribe(new Consumer() {

                    @Override
                    public void accept(Object value) {
                        Log.e(LOG_TAG, "call: onDragDrop " + dragging);
                        if (!dragging) {
                            slotView.finishDrag();
                            slotView.bindCollection(callback.getCurrentNode());
                            reloadAdapter();
                        }
                    }
                }));

        // Touch text is forwarded unchanged into searchSubject, so it follows the same
        // save-or-clear path.
        addSubscription(slotView.getTouchSubject()
                .subscribe(new Consumer() {
                    public void accept(String s) {
                        searchSubject.onNext(s);
                    }

                    @Override
                    public void accept(Object value) {
                        accept((String) value);
                    }
                }));

        // The selected item goes to the slot chosen earlier through selectSlot, and the list is
        // refreshed.
        addSubscription(slotView.getItemSelectSubject()
                .subscribe(new Consumer() {

                    public void accept(StageItem stageItem) {
                        if (selectedKey != null) {
                            callback.assignItem(stageItem, selectedKey);
                            slotView.refresh();
                        }
                    }

                    @Override
                    public void accept(Object value) {
                        accept((StageItem) value);
                    }
                }));

        // Example: "abc" is saved as the key, while "" or null calls clearKey; in both cases the
        // realm items are submitted again.
        addSubscription(this.searchSubject
                .subscribe(new Consumer() {

                    public void accept(String text) {
                        if (text != null && !text.isEmpty()) {
                            callback.saveKey(text);
                        } else {
                            callback.clearKey();
                        }
                        slotView.submitItems(callback.getRealmItems());
                    }

                    @Override
                    public void accept(Object value) {
                        accept((String) value);
                    }
                }));

        // Values pushed into layoutSubject by the view arrive here as Integers.
        addSubscription(this.layoutSubject
                .subscribe(new Consumer() {

                    public void accept(Integer layoutType) {
                        callback.pickSlot(layoutType);
                        slotView.refresh();
                    }

                    @Override
                    public void accept(Object value) {
                        accept((Integer) value);
                    }
                }));

        // Each Uri emitted by the view's image subject is shown again through showImage.
        addSubscription(slotView.getImageSubject()
                .subscribe(new Consumer() {

                    public void accept(Uri bitmap) {
                        slotView.showImage(bitmap);
                    }

                    @Override
                    public void accept(Object value) {
                        accept((Uri) value);
                    }
                }));

        // Runs after all subscriptions above are registered, so anything loading pushes into the
        // subscribed streams already has listeners.
        callback.loadData();

    }

}
