/*
 * Drives the link-web screen. bindView connects the screen's event streams to callbacks that query
 * StageItem rows of type link_web, show them, edit a selected-items list and run label searches.
 * The presenter and its callbacks share state through the public realm, cachedItems and
 * selectedItems fields. Each new link item gets a square image drawn from a text view and stored
 * as PNG bytes. Slot, rename and open requests go on to the view or to the RealmItemStore
 * callback. detachView closes the realm, so nothing here can query after it.
 */
package org.welvitra.recentappswitcher.linkweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.processors.PublishProcessor;

import app.model.Record;
import app.model.StageItem;

import app.ids.RealmHelper;
import org.welvitra.recentappswitcher.IconPackManager;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.store.RealmItemStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class LinkWebPresenter extends BasePresenter {
    public LinkWebPresenter(RealmItemStore callback) {
        super(callback);
    }

    /**
     * One Realm instance serves every query and transaction here and in the callbacks; detachView
     * closes it.
     */
    public Realm realm = Realm.getDefaultInstance();
    /**
     * Holds the result set currently on screen. InitialLoadCallback and LabelSearchCallback each
     * replace it, and each hangs its listener on the set it stored.
     */
    public RealmResults cachedItems;
    /**
     * The screen's selection list, read in InitialLoadCallback. SelectionToggleCallback edits it
     * inside write transactions.
     */
    public RealmList selectedItems;

    @Override
    public void attachView(BaseView view) {
        // Goes through bindView so the base attach and the subscriptions happen together. A view
        // that is not a LinkWebScreen fails the cast.
        bindView((LinkWebScreen) view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Listeners are removed while the Realm is still open, and it is closed only afterwards.
        // The null checks cover a detach that happens before any load.
        if (cachedItems != null) cachedItems.removeAllChangeListeners();
        if (selectedItems != null) selectedItems.removeAllChangeListeners();
        realm.close();
    }

    public void deleteItem(StageItem item) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches itemId against the item's name, which addLinkWeb sets to the generated
                // id. No match deletes nothing.
                RealmObject existingItem = realm.where(StageItem.class).equalTo("itemId", item.getName()).findFirst();
                if (existingItem != null) {
                    existingItem.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Fills a 200x200 bitmap with a random opaque colour, then draws the text view over it, giving
     * a coloured tile with centred text.
     */
    public Bitmap renderViewToBitmap(TextView newView) {
        Random r = new Random();
        int red = r.nextInt(256);
        int green = r.nextInt(256);
        int blue = r.nextInt(256);
        int randomAndroidColor = Color.argb(255, red, green, blue);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(randomAndroidColor);
        // Layout gives the view the bitmap's 200x200 bounds, so it draws across the whole tile.
        newView.layout(0, 0, 200, 200);
        newView.draw(c);
        return bitmap;
    }

    public RealmResults queryLinkWebs() {
        // findAllAsync returns at once with results that fill in later; callers attach change
        // listeners to see them.
        return realm.where(StageItem.class).equalTo("type", "link_web").findAllAsync();
    }

    public RealmResults queryLinkWebsByLabel() {
        String query = getLabel();

        RealmResults<StageItem> results;
        // An empty or null label lists every link_web item asynchronously. A non-empty label
        // filters by case-insensitive substring of label, sorts by label, and runs synchronously,
        // so those results are ready at once.
        if (TextUtils.isEmpty(query)) {
            results = realm.where(StageItem.class).equalTo("type", "link_web").findAllAsync();
        } else {
            results = realm.where(StageItem.class).equalTo("type", "link_web").contains("label", query, Case.INSENSITIVE).sort("label").findAll();
        }
        return results;
    }


    // Search text shared by all presenter instances
    public static String label = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String newLabel) {
        label = newLabel;
    }

    /**
     * Builds the 200x200 bold, black, centred text view that renderViewToBitmap draws onto a
     * coloured background. It takes its context from the attached view, so a view must be bound
     * first.
     */
    public TextView createLabelView(String text) {
        //--- create a TextView
        TextView labelView = new TextView(((LinkWebScreen) view).getContext());
        labelView.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
        labelView.setText(text);
        labelView.setTextSize(45);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTypeface(labelView.getTypeface(), Typeface.BOLD);
        labelView.setTextColor(Color.BLACK);
        labelView.setBackgroundColor(Color.TRANSPARENT);
        return labelView;
    }

    public void bindView(LinkWebScreen screen) {
        super.attachView(screen);
        // Every label emission triggers a full reload of link_web items and a fresh read of the
        // selection.
        addSubscription(screen.observeLabel().subscribe(new InitialLoadCallback(this, screen)));
        addSubscription(screen.observeItems().subscribe(new Consumer<StageItem>() {
            @Override
            public void accept(StageItem stageItem) {
                screen.onItemSelected(stageItem);
                // The order is: record the selection, redraw, then end selection mode.
                screen.refresh();
                screen.finishSelection();
            }
        }));
        addSubscription(screen.observeSelection().subscribe(new SelectionToggleCallback(this, screen)));
        // debounce waits for a 50 ms pause in the search text and emits on a timer thread.
        // observeOn moves the search back to the main thread before the Realm queries run.
        addSubscription(screen.observeSearch().debounce(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new LabelSearchCallback(this, screen)));
        addSubscription(screen.observeUri().subscribe(new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) {
                screen.openUri(uri);
            }
        }));
    }



    public void openItem(StageItem item) {
        ((RealmItemStore) callback).applyAction(((LinkWebScreen) view).getContext2(), item);
    }

    public void addLinkWeb(String name, String caption, TextView newView) {

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The id is the fixed prefix plus the caption; for example, caption "news"
                    // gives "link_webnews". A second add with the same caption finds that id and
                    // stores nothing.
                    String itemId = "link_web" + caption;
                    StageItem existingItem = realm.where(StageItem.class).equalTo("itemId", itemId).findFirst();
                    if (existingItem == null) {
                        StageItem stageItem = new StageItem();
                        stageItem.setType("link_web");
                        stageItem.setName(itemId);
                        stageItem.setLabel(name);
                        stageItem.setCaption(caption);
                        // The rendered tile passes through processBitmap before setImage encodes
                        // it into both preview and thumbnail (type 1).
                        Bitmap bitmap = RealmHelper.processBitmap(renderViewToBitmap(newView));
                        setImage(stageItem, 1, bitmap, ((LinkWebScreen) view).getContext());
                        // This runs after the images are set, so the copy stored in the Realm
                        // carries them.
                        realm.copyToRealm(stageItem);
                    }
                }
            });
        } catch (RealmPrimaryKeyConstraintException e) {
            // A duplicate primary key aborts the transaction. The exception is only printed, and
            // nothing is added.
            e.printStackTrace();
        }
    }

    /**
     * Encodes the bitmap to PNG once and stores the bytes by type: 1 sets preview and thumbnail
     * from the same encoding, 2 sets icon, 3 sets blob, and any other value stores nothing. The
     * bitmap is recycled in every case, so callers must not draw it afterwards. The context
     * parameter is not read.
     */
    public void setImage(StageItem stageItem, int type, Bitmap bitmap, Context context) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // The quality value has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        //-- convert to bytes
        byte[] b;
        switch (type) {
            case 1:
                //image
                b = byteArrayBitmapStream.toByteArray();
                stageItem.setPreview(b);

                //thumbnail
                b = byteArrayBitmapStream.toByteArray();
                stageItem.setThumbnail(b);
                break;

            case 2:
                //icon
                b = byteArrayBitmapStream.toByteArray();
                stageItem.setIcon(b);
                break;

            case 3:
                b = byteArrayBitmapStream.toByteArray();
                stageItem.setBlob(b);
                break;
        }
        try {
            bitmap.recycle();
            byteArrayBitmapStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void performAction(IconPackManager.IconPack slot, Record record) {
        ((LinkWebScreen) view).performSlotAction(slot, record);
    }

    /**
     * A null shortcut is passed, so the view acts on the item alone.
     */
    public void launchAction(StageItem item, int action) {
        ((LinkWebScreen) view).runAction(item, null, action);
    }

    public void showPendingAction(LinkWebScreen.PendingAction action) {
        ((LinkWebScreen) view).showPending(action);
    }

    /**
     * Forwards the slot id as the item's name through RealmItemStore.setItemName.
     */
    public void assignItemToSlot(StageItem item, String slotId) {
        ((RealmItemStore) callback).setItemName(item, slotId);
    }

    /**
     * Points the Record for slotId at item and sets type to "item_". A missing Record or a
     * null item leaves everything unchanged.
     */
    public void updateSlotItem(final StageItem item, final String slotId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Record realmList = realm.where(Record.class)
                        .equalTo("slotId", slotId).findFirst();
                if (realmList == null || item == null) return;
                realmList.setType("item_");
                realmList.setStage1Item(item);
            }
        });
    }

    public void renameItem(StageItem item, String newItemName) {
        ((RealmItemStore) callback).setItemTitle(item, newItemName);
    }

    /**
     * The operations that the presenter and its callbacks need from the view. The observe methods
     * return the event streams that bindView subscribes to.
     */
    public interface LinkWebScreen extends BaseView{

        /**
         * Each emission triggers InitialLoadCallback; the value emitted is ignored.
         */
        PublishProcessor observeLabel();
        PublishProcessor observeItems();
        PublishProcessor observeSelection();
        /**
         * Emits search text strings, which LabelSearchCallback receives after the debounce.
         */
        PublishProcessor observeSearch();
        PublishProcessor observeUri();
        void finishSelection();
        void bindRealm(Realm realm);
        void setLoading(boolean loading);
        void showItems(RealmResults<StageItem> stageItems, RealmList selectedItems);
        void showEmpty();
        void runAction(StageItem appItem, Record shortcut, int action);
        void performSlotAction(IconPackManager.IconPack slot, Record slotItem);
        void refresh();
        void openUri(Uri uri);
        RealmList getSelectedItems();
        Context getContext();
        void onItemSelected(StageItem item);
        Context getContext2();
        void showPending(PendingAction pending);

        /**
         * Bundles a requested slot action, with its slot, slot id and action code, for
         * showPending.
         */
        class PendingAction {
            int action;
            String slotId;
            IconPackManager.IconPack slot;

            public PendingAction(IconPackManager.IconPack slot, String slotId, int action) {
                this.action = action;
                this.slot = slot;
                this.slotId = slotId;
            }
        }
    }
}
