/*
 * Presenter that writes a chosen StageItem into a slot Record in Realm. bindView wires two relays
 * from the AppsView. A delete emission is pushed on to the remove relay, after which the view is
 * refreshed and finished. Each remove emission is saved under the slot id read from the view's
 * query text, and then the view is reset.
 */
package app.chooseitem;

import app.mvp.AppsPresenter;
import app.mvp.BaseView;
import app.mvp.PresenterLifecycle;
import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;
import io.realm.RealmResults;

import io.reactivex.functions.Consumer;

public class SlotItemPresenter extends AppsPresenter {
    /**
     * Overwritten with the view's query text on every remove emission, just before it is passed to
     * saveItemToSlot.
     */
    String slotId;

    /**
     * The presenter's Realm, which AppsPresenter opens when it is created and closes in
     * detachView. Every saveItemToSlot transaction runs on this instance.
     */
    protected Realm realm2 = realm;

    public SlotItemPresenter(PresenterLifecycle view2) {
        super(view2);    }

    @Override
    public void attachView(BaseView view) {
        bindView((AppsView) view);
    }

    @Override
    protected RealmResults queryAll() {
        return null;
    }

    @Override
    protected RealmResults querySearch() {
        return null;
    }

    @Override
    public void bindView(AppsView view) {
        super.bindView(view);

        addSubscription(view.getDeleteRelay().subscribe(
                new Consumer<StageItem>() {
                    @Override
                    public void accept(StageItem itemToDelete) {
                        // The item goes onto the remove relay first, and only then is the view
                        // refreshed and finished.
                        view.getRemoveRelay().onNext(itemToDelete);
                        view.notifyDataChanged();
                        view.finish();
                    }
                }
        ));

        addSubscription(view.getRemoveRelay().subscribe(new Consumer<StageItem>() {
            @Override
            public void accept(StageItem item) {
                // The query text serves as the slot id used to look up the Record.
                slotId = view.getQueryText();
                saveItemToSlot(item, slotId);

                view.reset();
            }
        }));
    }

    /**
     * Looks up the first Record whose slotId field equals the given id and stores itemToAdd as its
     * stage-1 item. If no record matches or the item is null, the transaction makes no change.
     */
    public void saveItemToSlot(StageItem itemToAdd,String slotId) {
        Realm.Transaction textUpdateTransaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Record record = realm
                        .where(Record.class)
                        .equalTo("slotId", slotId)
                        .findFirst();
                if (record == null) return;
                if (itemToAdd == null) return;
                // getSlotId() must be non-null here. A slot id "empty_" or "null_" sets the
                // type to "item_" before the item is stored.
                if (record.getSlotId().equals("empty_") || record.getSlotId().equals("null_")) {
                    record.setType("item_");
                }
                record.setStage1Item(itemToAdd);
            }
        };
        // executeTransaction runs on the calling thread and commits when execute returns. If
        // execute throws, Realm cancels the transaction and rethrows.
        realm2.executeTransaction(textUpdateTransaction);
    }

}
