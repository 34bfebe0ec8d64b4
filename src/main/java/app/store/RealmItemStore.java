/*
 * Holds one default Realm, opened when the store is built and closed when the presenter detaches.
 * Each method runs its changes to a StageItem inside a write transaction on that Realm. Because a
 * closed Realm rejects further use, the methods only work between construction and
 * onPresenterDetached.
 */
package app.store;

import android.content.Context;

import app.ids.RealmHelper;
import app.model.StageItem;
import app.mvp.PresenterLifecycle;

import io.realm.Realm;

public class RealmItemStore extends PresenterLifecycle {

    Realm realm;

    public RealmItemStore() {
        // A Realm instance is bound to the thread that opened it, so the store has to be built and
        // used on one thread.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onPresenterDetached() {
        realm.close();
    }

    /**
     * Chooses the change by the exact type string: "action_" launches the item through
     * RealmHelper, "app_" and "contact_" clear the preview, and "shortcut_" and "link_web" copy
     * the thumbnail into the preview when one exists. Any other type is left as it is. A null type
     * throws, because equals is called on it.
     */
    public void applyAction(final Context context, StageItem item) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (item.getType().equals("action_")) {
                    RealmHelper.launchAction(context, item);
                } else if (item.getType().equals("app_") || item.getType().equals("contact_")) {
                    item.setPreview(null);
                } else if (item.getType().equals("shortcut_") || item.getType().equals("link_web")) {
                    if (item.getThumbnail() != null) {
                        item.setPreview(item.getThumbnail());
                    }

                }
            }
        });
    }

    /**
     * Writes name into the item's label; Realm only allows a managed object to be changed inside a
     * transaction.
     */
    public void setItemName(StageItem item, String name) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                item.setLabel(name);
            }
        });
    }

    /**
     * Writes title into the item's caption under a write transaction, like setItemName does for
     * the label.
     */
    public void setItemTitle(StageItem item, String title) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                item.setCaption(title);
            }
        });
    }

}
