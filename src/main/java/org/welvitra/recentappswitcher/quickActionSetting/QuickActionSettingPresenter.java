/*
 * Connects the quick action settings view to its QuickActionModel, which is held in the inherited
 * callback field, so that view events become model changes and model data flows back to the view.
 * attachView casts the view and calls bindView, which subscribes to the view's relays and to the
 * presenter's three processors. A drag is joined with the latest title selection and slot-click
 * snapshot to decide a move. Menu entries are routed by type string, and a dialog choice can start
 * an app pick. onSlotClick stores selectedName, and the later appPickedRelay handler reads it as
 * the slot to assign the picked app to.
 */
package org.welvitra.recentappswitcher.quickActionSetting;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import app.mvp.BaseView;

import app.mvp.ListState;

import app.shortcuts.SlotPresenter;

import app.model.StageItem;

import app.quickaction.QuickActionModel;

public class QuickActionSettingPresenter extends SlotPresenter {
    /**
     * Methods that take a PublishProcessor hand the view one of this presenter's processors, and
     * values the view emits on it come back to the subscribers set up in bindView.
     */
    public interface QuickActionView extends SlotPresenter.SlotView {
        void setActionPosition(Integer position);

        void setSelectedIndex(Integer index);

        void setSelectedShortcut(PublishProcessor selectedShortcutPositionRelay, int position);

        void closeDialog();

        void setPositionAt(PublishProcessor actionPositionRelay, int position);

        void refresh2();

        PublishProcessor restoreRelay();

        PublishProcessor dialogChoiceRelay();

        void openShortcut(String payload);

        void openShortcutSet(String payload);

        void openAction(String payload);

        void openContact(String payload);

        void setItemChecked(boolean content);

        void showItemName(String name, int selectedOn);

        void pickAppFor(PublishProcessor appPickedSubject, String name);

        void showTitle(String title);

        void openAppByName(String packageName);

        void openApp(StageItem stageItem);

        void openWebLink(String link);

        PublishProcessor menuRelay();

        Observable itemClickStream();

        PublishProcessor appSelectionRelay();

        PublishProcessor appPickedRelay();
    }

    /**
     * Given to the view by selectShortcut, and whatever the view emits on it is passed to
     * setSelectedIndex.
     */
    PublishProcessor shortcutPositionRelay = PublishProcessor.create();
    /**
     * Given to the view by selectAction, and its emissions are echoed to setActionPosition.
     */
    PublishProcessor actionPositionRelay = PublishProcessor.create();
    /**
     * Passed to pickAppFor when dialog choice 2 is made, and each StageItem emitted on it is shown
     * as a title through its label.
     */
    PublishProcessor appPickRelay = PublishProcessor.create();
    /**
     * Holds the key from the last onSlotClick and stays null until a slot is clicked, and that
     * null would be passed to assignItem.
     */
    String selectedName;

    public QuickActionSettingPresenter(QuickActionModel model) {
        super(model);
    }

    /**
     * Rebuilds the adapter from the model's items with a spacing decoration built from (0, -1) and
     * null as the third argument.
     */
    @Override
    public void reloadAdapter() {
        ((QuickActionView) view).setupAdapter(((QuickActionModel) callback).getItems(), ((QuickActionView) view).createSpacingDecoration(0, -1), null);
    }

    public void selectShortcut(int position) {
        ((QuickActionView) view).setSelectedShortcut(shortcutPositionRelay, position);
    }

    public void resetView() {
        ((QuickActionView) view).closeDialog();
    }

    public void selectAction(int position) {
        ((QuickActionView) view).setPositionAt(actionPositionRelay, position);
    }

    /**
     * Each subscription is registered through addSubscription, and the model's loadData runs only
     * after refresh2 has been called on the view.
     */
    public void bindView(QuickActionView view) {
        super.bind(view);
        addSubscription(view.restoreRelay().subscribe(new Consumer() {
            public void accept(Object o) {
                ((QuickActionModel) callback).clearSelection();
            }
        }));
        view.refresh2();
        ((QuickActionModel) callback).loadData();
        // Sentinel standing for "no selection"
        ListState.ItemSelection none = new ListState.ItemSelection();
        none.setId("null_");

        // A selection survives only while neither the latest range nor the drop point is in range
        addSubscription(view.getDragSubject().withLatestFrom(view.getTitleSubject(), new BiFunction() {
            // withLatestFrom drops any drag that arrives before getTitleSubject has emitted, so no
            // move can start until a selection has been published.
            @Override
            public Object apply(Object o, Object o2){
                // The arguments arrive as raw Objects, so a value of another type makes the cast
                // throw inside the stream.
                return combine((ListState.PositionRange)o,(ListState.ItemSelection)o2);
            }

            public ListState.ItemSelection combine(ListState.PositionRange r, ListState.ItemSelection selection){
                // The double negation reduces to isInsideSlot(x, y). A drop on the remove button
                // replaces the selection with the sentinel.
                if (!(!view.isInsideSlot(r.x, r.y))){
                    selection = none;
                }
                return selection;
            }
        })
                .withLatestFrom(view.getSlotClickSubject(),new BiFunction() {
                    // A second withLatestFrom, so a drag is also dropped until getSlotClickSubject
                    // has emitted a snapshot.
                    public Object apply(Object o, Object o2){
                        return combine((ListState.ItemSelection)o,(ListState.ListSnapshot)o2);
                    }
                    // Example: for s with id "a", fromPosition 2, toPosition 5 and positions [300,
                    // 40], where isInsideSlot(300, 40) is false, s passes through unchanged and
                    // the subscriber moves item 2 to 5.
                    public ListState.ItemSelection combine(ListState.ItemSelection s, ListState.ListSnapshot ss){
                        // Null is tested before getId, so a missing selection becomes the
                        // sentinel instead of throwing. positions must hold at least two entries.
                        if (s == null || s.getId().equals("null_") || view.isInsideSlot(ss.positions[0], ss.positions[1])) {
                            s = none;
                        }
                        return s;
                    }
                }
                )
                .subscribe(new Consumer(){
                    // Typed handler reached only through the Object bridge below.
                    public void accept(ListState.ItemSelection selection){
                        // Only a real selection reaches the model. After the move the view is
                        // told to scroll to slot -1.
                        if (selection != null && !selection.getId().equals("null_")){
                            ((QuickActionModel) callback).moveItem(selection.fromPosition, selection.toPosition);
                            view.scrollToSlot(-1);
                        }
                    }
                    @Override
                    public void accept(Object o){
                        // The raw Consumer requires accept(Object), so this casts the value and
                        // delegates to the typed overload.
                        this.accept((ListState.ItemSelection)o);
                    }
                }));

        addSubscription(view.menuRelay().subscribe(new Consumer<ActionEntry>() {

            @Override
            public void accept(ActionEntry entry) {
                // A null type makes the String switch throw a NullPointerException, and a type
                // matching none of the cases does nothing.
                switch (entry.type) {
                    case "shortcut_":
                        view.openShortcut(entry.payload);
                        break;
                    case "action_":
                        view.openAction(entry.payload);
                        break;
                    case "app_":
                        view.openAppByName(entry.payload);
                        break;
                    case "contact_":
                        view.openContact(entry.payload);
                        break;
                    case "shortcuts_set_":
                        view.openShortcutSet(entry.payload);
                        break;
                    case "link_web":
                        view.openWebLink(entry.payload);
                        break;
                }
            }
        }));
        // Writes the picked item under selectedName and then refreshes the view.
        addSubscription(view.appPickedRelay().subscribe(new Consumer<StageItem>() {

            @Override
            public void accept(StageItem item) {
                ((QuickActionModel) callback).assignItem(item, selectedName);
                view.refresh();
            }
        }));
        addSubscription(view.itemClickStream().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer position){
                QuickActionModel model = (QuickActionModel)QuickActionSettingPresenter.this.callback;
                // The toggle runs first, so the state read back is the new one: toggling position
                // 3 reports slots.get(3).isActive() after the change.
                model.toggleItem(position);
                view.setItemChecked(model.getCurrentNode().getSlots().get(position).isActive());
            }
        }));
        addSubscription(shortcutPositionRelay.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                view.setSelectedIndex(integer);
            }
        }));
        addSubscription(actionPositionRelay.subscribe(new Consumer<Integer>() {
            public void accept(Integer integer) {
                view.setActionPosition(integer);

            }
        }));

        addSubscription(view.dialogChoiceRelay().subscribe(new Consumer<Integer>() {

            @Override
            public void accept(Integer position) {
                // Unboxing a null position would throw, and values other than 1 and 2 are ignored.
                switch (position) {
                    case 1:
                        view.showTitle("no");
                        break;
                    case 2:
                        // The model's getModeSetting value is passed as the name, and the picked
                        // app returns through appPickRelay.
                        view.pickAppFor(appPickRelay, ((QuickActionModel) callback).getModeSetting());
                        break;
                }
            }
        }));
        addSubscription(appPickRelay.subscribe(new Consumer<StageItem>() {

            @Override
            public void accept(StageItem s) {
                view.showTitle(s.getLabel());
            }
        }));
        addSubscription(view.appSelectionRelay().subscribe(new Consumer<StageItem>() {

            @Override
            public void accept(StageItem s) {
                view.openApp(s);
            }
        }));
    }

    /**
     * Clears the slot in the model and then refreshes the view so that it shows the change.
     */
    public void onItemDeleted(int position) {
        ((QuickActionModel) callback).clearSlotAt(position);
        ((QuickActionView) view).refresh();
    }

    /**
     * Only the start position goes to moveSlot, so the model decides where that slot ends up.
     */
    public void onItemMoved(int position) {
        ((QuickActionModel) callback).moveSlot(position);
        ((QuickActionView) view).refresh();
    }

    /**
     * A value carried on menuRelay. Its type must match one of the exact strings in the menu
     * switch, such as "app_", or the entry is ignored.
     */
    public static class ActionEntry {
        public String payload;
        public String type;

        public ActionEntry(String payload, String type) {
            this.payload = payload;
            this.type = type;
        }
    }

    @Override
    public void attachView(BaseView baseView){
        // A view that isn't a QuickActionView makes this cast throw.
        bindView((QuickActionView) baseView);
    }

    @Override
    protected void onSlotUpdated(ListState.ItemSelection selection){
        // A null selection is ignored, and otherwise the view scrolls to the selection's target
        // slot.
        if (selection != null){
            ((QuickActionView) view).scrollToSlot(selection.toPosition);
        }
    }

    @Override
    public void onSlotClick(int position){
        // The key is kept so that a later appPickedRelay emission assigns the picked app to this
        // slot.
        String name = ((QuickActionModel) this.callback).getSlotKey(position);
        selectedName = name;
        ((QuickActionView) view).showItemName(name, position);
    }

}
