package org.welvitra.recentappswitcher.quickActionSetting;

import c9.c_2;

import g8.j_2;

import l8.b_2;
import l8.d_2;

import app.mvp.BaseView;

import app.mvp.ListState;

import app.shortcuts.SlotPresenter;

import app.model.StageItem;

import quickaction.QuickActionModel;

/**
 * Settings presenter for quick actions. It wires the view's relays to QuickActionModel and keeps
 * the name of the last clicked slot for a later app assignment.
 */
public class QuickActionSettingPresenter extends SlotPresenter {
    public interface QuickActionView extends SlotPresenter.SlotView {
        void setActionPosition(Integer position);

        void setSelectedIndex(Integer index);

        void setSelectedShortcut(c_2 selectedShortcutPositionRelay, int position);

        void closeDialog();

        void setPositionAt(c_2 actionPositionRelay, int position);

        void refresh2();

        c_2 restoreRelay();

        c_2 dialogChoiceRelay();

        void openShortcut(String payload);

        void openShortcutSet(String payload);

        void openAction(String payload);

        void openContact(String payload);

        void setItemChecked(boolean content);

        void showItemName(String name, int selectedOn);

        void pickAppFor(c_2 appPickedSubject, String name);

        void showTitle(String title);

        void openAppByName(String packageName);

        void openApp(StageItem stageItem);

        void openWebLink(String link);

        c_2 menuRelay();

        j_2 itemClickStream();

        c_2 appSelectionRelay();

        c_2 appPickedRelay();
    }

    /**
     * These relays are owned here. The view only gets them to emit into, and the subscriptions in
     * bindView consume them.
     */
    c_2 shortcutPositionRelay = c_2.K();
    c_2 actionPositionRelay = c_2.K();
    c_2 appPickRelay = c_2.K();
    /**
     * Set by onSlotClick. It stays null until a slot has been clicked, and is passed unchanged to
     * assignItem.
     */
    String selectedName;

    public QuickActionSettingPresenter(QuickActionModel model) {
        super((QuickActionModel) model);
    }

    @Override
    public void reloadAdapter() {
        ((QuickActionView) view).setupAdapter(((QuickActionModel) model).getAdapterItems(), ((QuickActionView) view).createSpacingDecoration(0, -1), null);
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

    public void bindView(QuickActionView view) {
        super.bind(view);
        addSubscription(view.restoreRelay().C(new d_2() {
            public void c(Object o) {
                ((QuickActionModel) model).restoreDefaults();
            }
        }));
        view.refresh2();
        ((QuickActionModel) model).loadData();
        // Sentinel standing for "no selection"
        ListState.ItemSelection none = new ListState.ItemSelection();
        none.setType("null_");

        // A selection survives only while neither the latest range nor the drop point is in range
        addSubscription(view.positionRangeRelay().I(view.itemSelectionRelay(), new b_2() {
            @Override
            public Object a(Object o, Object o2){
                return combine((ListState.PositionRange)o,(ListState.ItemSelection)o2);
            }

            public ListState.ItemSelection combine(ListState.PositionRange r, ListState.ItemSelection selection){
                // The double negation reduces to isInRange(start, end). A range that is in range
                // replaces the selection with the sentinel.
                if (!(!view.isInRange(r.start, r.end))){
                    selection = none;
                }
                return selection;
            }
        })
                .I(view.listSnapshotRelay(),new b_2() {
                    public Object a(Object o, Object o2){
                        return combine((ListState.ItemSelection)o,(ListState.ListSnapshot)o2);
                    }
                    public ListState.ItemSelection combine(ListState.ItemSelection s, ListState.ListSnapshot ss){
                        // Null is tested before getType, so a missing selection becomes the
                        // sentinel instead of throwing. positions must hold at least two entries.
                        if (s == null || s.getType().equals("null_") || view.isInRange(ss.positions[0], ss.positions[1])) {
                            s = none;
                        }
                        return s;
                    }
                }
                )
                .C(new d_2(){
                    public void accept(ListState.ItemSelection selection){
                        // Only a real selection reaches the model. After the removal the view is
                        // told to scroll to slot -1.
                        if (selection != null && !selection.getType().equals("null_")){
                            ((QuickActionModel) model).removeFromSlot(selection.key, selection.slot);
                            view.scrollToSlot(-1);
                        }
                    }
                    @Override
                    public void c(Object o){
                        this.accept((ListState.ItemSelection)o);
                    }
                }));

        // Dispatches on the entry type. A type not listed in the switch is ignored.
        addSubscription(view.menuRelay().C(new d_2<ActionEntry>() {

            @Override
            public void c(ActionEntry entry) {
                switch (entry.type) {
                    case "shortcut_":
                        view.openShortcut(entry.payload);
                        break;
                    case "action_":
                        view.openAction(entry.payload);
                        break;
                    case "app_":
                        // "app_" payloads are package names, not StageItems.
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
        addSubscription(view.appPickedRelay().C(new d_2<StageItem>() {

            @Override
            public void c(StageItem item) {
                ((QuickActionModel) model).assignItem(item, selectedName);
                view.refresh();
            }
        }));
        addSubscription(view.itemClickStream().G(new d_2<Integer>() {
            @Override
            public void c(Integer position){
                QuickActionModel model = (QuickActionModel)QuickActionSettingPresenter.this.model;
                // Toggling comes first so the checked state read back is the new one. position
                // must index into the slot records.
                model.toggleItem(position);
                view.setItemChecked(model.getSlotCollection().getRecords().get(position).isChecked());
            }
        }));
        addSubscription(shortcutPositionRelay.C(new d_2<Integer>() {
            @Override
            public void c(Integer integer) {
                view.setSelectedIndex(integer);
            }
        }));
        addSubscription(actionPositionRelay.C(new d_2<Integer>() {
            public void c(Integer integer) {
                view.setActionPosition(integer);

            }
        }));

        addSubscription(view.dialogChoiceRelay().C(new d_2<Integer>() {

            @Override
            public void c(Integer position) {
                // Choice 1 shows the fixed title "no". Choice 2 opens the picker bound to
                // appPickRelay, whose emissions set the title below. Any other value does nothing.
                switch (position) {
                    case 1:
                        view.showTitle("no");
                        break;
                    case 2:
                        view.pickAppFor(appPickRelay, ((QuickActionModel) model).getCurrentName());
                        break;
                }
            }
        }));
        addSubscription(appPickRelay.C(new d_2<StageItem>() {

            @Override
            public void c(StageItem s) {
                view.showTitle(s.getTitle());
            }
        }));
        addSubscription(view.appSelectionRelay().C(new d_2<StageItem>() {

            @Override
            public void c(StageItem s) {
                view.openApp(s);
            }
        }));
    }

    /**
     * Both edit handlers change the model first, then refresh the view so it redraws from the
     * updated data.
     */
    public void onItemDeleted(int position) {
        ((QuickActionModel) model).removeAt(position);
        ((QuickActionView) view).refresh();
    }

    public void onItemMoved(int position) {
        ((QuickActionModel) model).moveItem(position);
        ((QuickActionView) view).refresh();
    }

    /**
     * A menu payload paired with a type key that the menuRelay switch matches.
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
        bindView((QuickActionView) baseView);
    }

    /**
     * A null selection is ignored; otherwise the view scrolls to the selection's slot.
     */
    @Override
    protected void onSlotUpdated(ListState.ItemSelection selection){
        if (selection != null){
            ((QuickActionView) view).scrollToSlot(selection.slot);
        }
    }

    /**
     * Remembers the clicked name for a later app pick and shows it along with its position.
     */
    @Override
    public void onSlotClick(int position){
        String name = ((QuickActionModel) this.model).getNameAt(position);
        selectedName = name;
        ((QuickActionView) view).showItemName(name, position);
    }

}
