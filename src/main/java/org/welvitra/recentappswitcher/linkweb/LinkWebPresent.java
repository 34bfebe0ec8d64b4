/*
 * Drives the web-link picker screen by turning the view's event streams into Realm queries and
 * writes on one Realm instance. When the view signals creation, the presenter loads the folder
 * list from the view and runs an async query for link_web items, then sends both to the adapter.
 * Each later search drops the listeners on the previous results before it replaces them. A folder
 * click adds the item to the folder list or removes it inside a transaction, and a slot click
 * passes the item to the view and closes the screen. The Realm opened at construction serves every
 * query and write until onViewDetach closes it.
 */
package org.welvitra.recentappswitcher.linkweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.base.BasePresenter;
import org.welvitra.recentappswitcher.base.PresenterView;
import org.welvitra.recentappswitcher.model.Item;
import org.welvitra.recentappswitcher.model.Slot;

public class LinkWebPresent extends BasePresenter<LinkWebPresent.View, LinkWebModel>{

    /**
     * Live async query shown in the list; each search replaces it, and its change listener pushes
     * loaded rows to the adapter.
     */
    public RealmResults<Item> results;
    /**
     * Folder contents supplied by the view through loadFolderItems; folder clicks add or remove
     * items here inside a transaction on realm.
     */
    public RealmList<Item> folderItems;
    /**
     * Opened when the presenter is built and closed in onViewDetach; every query and transaction
     * in this class goes through it.
     */
    public Realm realm = Realm.getDefaultInstance();
    /**
     * Static, so the last search text is shared by all instances and outlives any one presenter;
     * getItemRealmSearch reads it.
     */
    public static String stringSearch = "";
    public LinkWebPresent(LinkWebModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        // Folder items are loaded before the first adapter update because updateAdapter needs both
        // lists to show the rows and their folder state.
        addSubscription(view.onViewCreated().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                folderItems = view.loadFolderItems();
                results = getItemRealmResult();
                // The first update shows the query before its async load finishes; the listener
                // below repopulates the adapter once the rows arrive.
                if (results != null){
                    view.updateAdapter(results, folderItems);
                    results.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {
                        @Override
                        public void onChange(RealmResults<Item> items) {
                            // The adapter is updated once the query has loaded, including when
                            // the query finds nothing.
                            if (items.isLoaded()){
                                view.updateAdapter(items,folderItems);
                            }
                        }
                    });
                }
            }
        }));

        // The view stores the chosen item first, and then the keyboard is hidden before the screen
        // is dismissed.
        addSubscription(view.onItemClickSlot().subscribe(new Consumer<Item>() {
            @Override
            public void accept(Item item) throws Exception {
                view.setItemToSlot(item);
                view.hideSoftKeyboard();
                view.dismissAvtivity();
            }
        }));

        addSubscription(view.onItemClickFolder().subscribe(new Consumer<Item>() {
            @Override
            public void accept(final Item item) throws Exception {
                // Removing earlier listeners means each folder click leaves exactly one listener
                // on the list, so a change refreshes the thumbnail once and not once per past
                // click.
                folderItems.removeAllChangeListeners();
                folderItems.addChangeListener(new RealmChangeListener<RealmList<Item>>() {
                    @Override
                    public void onChange(RealmList<Item> items) {
                        // Fires after the toggle transaction below commits, so the thumbnail and
                        // adapter show the new folder contents.
                        view.updateFolderThumbnail(realm);
                        view.notifyAdapter();
                    }
                });
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Clicking the same item twice adds it and then removes it again.
                        if (!folderItems.contains(item)){
                            folderItems.add(item);
                        }else {
                            folderItems.remove(item);
                        }
                    }
                });
            }
        }));

        // Debounce keeps only the last text typed within 50 ms, so typing g, go and goo quickly
        // runs one search for goo; results move to the main thread because Realm objects belong to
        // the thread of their Realm.
        addSubscription(view.onSearchApp().debounce(50, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        setStringSearch(s);
                        // Old listeners are dropped before the field is replaced, so a slower
                        // earlier query cannot overwrite the adapter with stale rows.
                        if (results != null) results.removeAllChangeListeners();
                        results = getItemRealmSearch();
                        if (results!=null){
                            view.updateAdapter(results, folderItems);
                            results.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {
                                @Override
                                public void onChange(RealmResults<Item> items) {
                                    // The progress bar is hidden once the search has loaded,
                                    // including when it returns no rows.
                                    if(items.isLoaded()){
                                        view.setProgressBar(false);
                                        view.updateAdapter(items,folderItems);
                                    }
                                }
                            });
                        }
                    }
                }));
    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        // The null checks cover a detach that happens before onViewCreated fired, when neither
        // field has been set.
        if (results != null){
            results.removeAllChangeListeners();
        }
        if (folderItems != null){
            folderItems.removeAllChangeListeners();
        }
        // Closed after the listeners are removed; no method here that uses realm may run after
        // this.
        realm.close();
    }

    /**
     * Looks the row up again by itemId inside the transaction, so a stale copy of the item still
     * works, and no row is deleted when nothing matches.
     */
    public void deleteItem(final Item itemDelete){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Item item = realm.where(Item.class).equalTo("itemId", itemDelete.getItemId()).findFirst();
                if (item != null){
                    item.deleteFromRealm();
                }
            }
        });
    }

    public interface View extends PresenterView{
        PublishProcessor<Object> onViewCreated();
        PublishProcessor<Item> onItemClickSlot();
        PublishProcessor<Item> onItemClickFolder();
        PublishProcessor<String> onSearchApp();
        void setItemToSlot(Item itemDelete);
        void dismissAvtivity();
        void hideSoftKeyboard();
        void updateAdapter(RealmResults<Item> results, RealmList<Item> folderItems);
        void updateFolderThumbnail(Realm realm);
        void notifyAdapter();
        PublishProcessor<Item> onSetItemToSlot();
        RealmList<Item> loadFolderItems();
        void setProgressBar(boolean b);
        Context getContext();
    }


    public void setStringSearch(String s){
        stringSearch =  s;
    }

    public String getSearchString(){
        return stringSearch ;
    }

    /**
     * Points the slot with this slotId at the item and sets its type to item_; if no slot matches
     * or item is null, the transaction commits with no change.
     */
    public void setItemToSlot(final Item item,final String slotId){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Slot slot = realm.where(Slot.class).equalTo("slotId", slotId).findFirst();
                if (slot != null && item != null){
                    slot.setType("item_");
                    slot.setStage1Item(item);
                }
            }
        });
    }

    /**
     * The new item's id is link_web plus the address, so address abc gives itemId link_webabc. If
     * that id already exists nothing is written, and saving the same address again keeps the first
     * label and icon.
     */
    public void saveLinkWeb(final String name, final String address, final TextView textView){

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final String idItem = "link_web" +address;
                    Item item1 = realm.where(Item.class).equalTo("itemId", idItem).findFirst();
                    if (item1 == null) {
                        final Item item = new Item();
                        item.setType("link_web");
                        item.setItemId(idItem);
                        item.setLabel(name);
                        item.setAddressWeb(address);
                        Bitmap croppedBitmap1 = Utility.getCroppedBitmap(getBitmapFromTextView(textView));
                        // Index 1 stores the rendered icon as both the current icon and the
                        // original icon.
                        setBitMapForWeb(item,1, croppedBitmap1,view.getContext());
                        realm.copyToRealm(item);
                    }
                }
            });
        }catch (RealmPrimaryKeyConstraintException e){
            // A primary key clash is only logged, so the caller gets no sign that nothing was
            // saved.
            e.printStackTrace();
        }
    }
    //get TextView
    public TextView getTextNameWeb(String pkg)  {
        // Builds a 200 by 200 label that is not attached to any window, with bold black text at
        // size 45 on a transparent background, for getBitmapFromTextView to draw.
        int size = 200;
        TextView t = new TextView(view.getContext());
        t.setLayoutParams(new LinearLayout.LayoutParams(size,size));
        t.setText(pkg);
        t.setTextSize(45);
        t.setGravity(Gravity.CENTER);
        t.setTypeface(t.getTypeface(), Typeface.BOLD);
        t.setTextColor(Color.BLACK);
        t.setBackgroundColor(Color.TRANSPARENT);
        return t;

    }

    //get bitmap
    public Bitmap getBitmapFromTextView(TextView textView){
        // Each icon gets its own opaque background colour: alpha is fixed at 255 and each colour
        // channel is picked from 0 to 255.
        Random random = new Random();
        int color = Color.argb(255,random.nextInt(256), random.nextInt(256), random.nextInt(256));
        int size = 200;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        // The TextView has no parent to lay it out, so it is laid out by hand to the bitmap size;
        // without this it has no size to draw into.
        textView.layout(0, 0, size, size);
        textView.draw(canvas);
        return bitmap;
    }

    /**
     * Compresses the bitmap to PNG at quality 100 and stores the bytes in the field chosen by i: 1
     * fills the icon and the original icon, 2 and 3 fill the extra icons, and any other value
     * stores nothing. The bitmap is recycled afterwards, so callers must not use it again.
     */
    public void setBitMapForWeb(Item item, int i, Bitmap bitmap, Context context) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        switch (i) {
            case 1:
                item.setIconBitmap(out.toByteArray());
                item.setOriginalIconBitmap(out.toByteArray());
                break;
            case 2:
                item.setIconBitmap2(out.toByteArray());
                break;
            case 3:
                item.setIconBitmap3(out.toByteArray());
                break;
        }
        // Closing a ByteArrayOutputStream has no effect; the catch exists only because close
        // declares IOException.
        try {
            bitmap.recycle();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //get items
    public RealmResults<Item> getItemRealmResult(){
        // The async results stay empty until they load, which is why the listeners check isLoaded
        // before updating the adapter.
        return realm.where(Item.class)
                .equalTo("type","link_web").findAllAsync();
    }

    /**
     * Empty search text returns all link_web items unsorted. Any other text does a
     * case-insensitive substring match on label, sorted by label, so ab finds both Lab and ABC.
     */
    public RealmResults<Item> getItemRealmSearch(){
        String text = getSearchString();
        return  (TextUtils.isEmpty(text)) ? realm.where(Item.class)
                .equalTo("type","link_web")
                .findAllAsync() :
                realm.where(Item.class)
                        .equalTo("type","link_web")
                        .contains("label",text, Case.INSENSITIVE)
                        .findAllSortedAsync("label");
    }
    }
