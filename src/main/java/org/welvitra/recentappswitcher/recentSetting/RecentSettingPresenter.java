package org.welvitra.recentappswitcher.recentSetting;

import l8.b_2;
import l8.d_2;

import app.model.Record;

import app.mvp.ListState;
import app.mvp.BaseView;

import app.shortcuts.ShortcutListPresenter;

import app.recent.RecentSlotStore;

/**
 * Presenter for the recent-items settings list. It uses the same selection-removal pipeline as the
 * quick action screen.
 */
public class RecentSettingPresenter extends ShortcutListPresenter {
    public interface RecentSettingView2 extends ShortcutListPresenter.View2 {
        void setItemChecked(int position, boolean isMarkedItemType);
    }

    public RecentSettingPresenter(RecentSlotStore model) {
        super((RecentSlotStore) model);
    }

    @Override
    public void reloadAdapter() {
        ((RecentSettingView2) view).setupAdapter(((RecentSlotStore) model).getAdapterItems(), ((RecentSettingView2) view).createSpacingDecoration(0, -1), null);
    }

    public void bindView(RecentSettingView2 view) {
        super.bindListView(view);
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
                // Same as isInRange(start, end). A range that is in range swaps in the sentinel.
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
                        // Null is tested before getType. positions needs at least two entries.
                        if (s == null || s.getType().equals("null_") || view.isInRange(ss.positions[0], ss.positions[1])) {
                            s = none;
                        }
                        return s;
                    }
                }
                )
                .C(new d_2(){
                    public void accept(ListState.ItemSelection selection){
                        // Only a real selection is removed from its slot. The view then scrolls to
                        // slot -1.
                        if (selection != null && !selection.getType().equals("null_")){
                            ((RecentSlotStore) model).removeFromSlot(selection.key, selection.slot);
                            view.scrollToSlot(-1);
                        }
                    }
                    @Override
                    public void c(Object o){
                        this.accept((ListState.ItemSelection)o);
                    }
                }));
    }

    /**
     * Only calls markSlotRecent; nothing is taken out of the list here.
     */
    public void removeItem(int position) {
        ((RecentSlotStore) model).markSlotRecent(position);
    }

    @Override
    public void attachView(BaseView baseView) {
        bindView((RecentSettingView2) baseView);
    }

    @Override
    protected void onSlotUpdated(ListState.ItemSelection selection){
        // Null selections are ignored.
        if (selection != null){
            ((RecentSettingView2) view).scrollToSlot(selection.slot);
        }
    }

    @Override
    public void onSlotClick(int position){
        // The item shows as checked only when the record's type is "item_". position must index
        // into the records.
        Record item = ((RecentSlotStore) model).getSlotCollection().getRecords().get(position);
        ((RecentSettingView2) view).setItemChecked(position, item.getType().equals("item_"));
    }
}
