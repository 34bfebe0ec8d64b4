package org.welvitra.recentappswitcher.recentSetting;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import app.model.Record;

import app.mvp.ListState;
import app.mvp.BaseView;

import app.shortcuts.SlotPresenter;

import app.recent.RecentSlotStore;

/**
 * Presenter for the recent-items settings list. It uses the same slot-move pipeline as the quick
 * action screen.
 */
public class RecentSettingPresenter extends SlotPresenter {
    public interface RecentSettingView2 extends SlotPresenter.SlotView {
        void setItemChecked(int position, boolean isMarkedItemType);
    }

    public RecentSettingPresenter(RecentSlotStore model) {
        super(model);
    }

    @Override
    public void reloadAdapter() {
        ((RecentSettingView2) view).setupAdapter(((RecentSlotStore) callback).getItems(), ((RecentSettingView2) view).createSpacingDecoration(0, -1), null);
    }

    public void bindView(RecentSettingView2 view) {
        super.bind(view);
        // Sentinel standing for "no selection"
        ListState.ItemSelection none = new ListState.ItemSelection();
        none.setId("null_");
        // A move survives only while neither the drop nor the dragged slot is on the remove button
        addSubscription(view.getDragSubject().withLatestFrom(view.getTitleSubject(), new BiFunction() {
            @Override
            public Object apply(Object o, Object o2){
                return combine((ListState.PositionRange)o,(ListState.ItemSelection)o2);
            }

            public ListState.ItemSelection combine(ListState.PositionRange r, ListState.ItemSelection selection){
                // Same as isInsideSlot(x, y). A drop on the remove button swaps in the sentinel.
                if (!(!view.isInsideSlot(r.x, r.y))){
                    selection = none;
                }
                return selection;
            }
        })
                .withLatestFrom(view.getSlotClickSubject(),new BiFunction() {
                    public Object apply(Object o, Object o2){
                        return combine((ListState.ItemSelection)o,(ListState.ListSnapshot)o2);
                    }
                    public ListState.ItemSelection combine(ListState.ItemSelection s, ListState.ListSnapshot ss){
                        // Null is tested before getId. positions needs at least two entries.
                        if (s == null || s.getId().equals("null_") || view.isInsideSlot(ss.positions[0], ss.positions[1])) {
                            s = none;
                        }
                        return s;
                    }
                }
                )
                .subscribe(new Consumer(){
                    public void accept(ListState.ItemSelection selection){
                        // Only a real selection moves its slot. The view then scrolls to
                        // slot -1.
                        if (selection != null && !selection.getId().equals("null_")){
                            ((RecentSlotStore) callback).moveItem(selection.fromPosition, selection.toPosition);
                            view.scrollToSlot(-1);
                        }
                    }
                    @Override
                    public void accept(Object o){
                        this.accept((ListState.ItemSelection)o);
                    }
                }));
    }

    /**
     * Only calls markSlotRecent; nothing is taken out of the list here.
     */
    public void removeItem(int position) {
        ((RecentSlotStore) callback).markSlotRecent(position);
    }

    @Override
    public void attachView(BaseView baseView) {
        bindView((RecentSettingView2) baseView);
    }

    @Override
    protected void onSlotUpdated(ListState.ItemSelection selection){
        // Null selections are ignored.
        if (selection != null){
            ((RecentSettingView2) view).scrollToSlot(selection.toPosition);
        }
    }

    @Override
    public void onSlotClick(int position){
        // The item shows as checked only when the record's type is "item_". position must index
        // into the records.
        Record item = ((RecentSlotStore) callback).getCurrentNode().getSlots().get(position);
        ((RecentSettingView2) view).setItemChecked(position, item.getType().equals("item_"));
    }
}
