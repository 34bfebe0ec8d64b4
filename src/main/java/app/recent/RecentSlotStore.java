/*
 * Manages a Realm-backed collection type whose slots all carry the type "recent_", building on the
 * realm, currentNode, labelPrefix and collectionId of FavoriteBase. createGrid stores a new Node
 * holding six recent slots and records its key as the current collection. markSlotRecent and
 * clearSlot then change slots of currentNode, so currentNode must be set before either is called.
 */
package app.recent;

import android.util.Log;

import app.model.Node;
import app.model.Record;
import app.shortcuts.FavoriteBase;

import io.realm.Realm;

import app.ids.RealmHelper;

import java.util.Random;

public class RecentSlotStore extends FavoriteBase {
    private static final String TAG;

    static {
        TAG = "a";
    }

    public RecentSlotStore(String str, String str2) {
        super(str, str2);
    }


    /**
     * Looks the slot up again by slotId inside the transaction and resets its type to "recent_";
     * an index past the end of the slot list throws before any write happens.
     */
    public void markSlotRecent(int i) {
        Record mset = currentNode.getSlots().get(i);
        if (mset != null) {
            final String id = mset.getSlotId();
            this.realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Record mset2 = realm.where(Record.class).equalTo("slotId",id).findFirst();
                    if (mset2 != null) {
                        mset2.setType("recent_" );
                    }
                }
            });

        }
    }

    @Override
    public String createGrid() {
        // Counts existing nodes of this type plus one, so the first collection of this type gets
        // number 1.
        long count = this.realm.where(Node.class).equalTo("type", getType()).count() + 1;
        // Once collections of this type exist, pick a random number not yet used in an id
        if (count != 1) {
            Random r = new Random();
            // nextInt(999) gives 0 to 998, so numbers run from 2 to 1000; the loop redraws until
            // buildKey yields a collectionId that no Node has, e.g. drawing 0 gives 2, which is
            // kept only if that key is free.
            count = r.nextInt(999) + 2;
            while (this.realm.where(Node.class).equalTo("collectionId", RealmHelper.buildKey(getType(), count)).findFirst() != null) {
                count = r.nextInt(999) + 2;
            }
        }
        final String desc = RealmHelper.buildLabel(this.labelPrefix, count);
        final String id = RealmHelper.buildKey(getType(), count);
        // The key is recorded as the current collection before the write transaction runs.
        this.collectionId = id;
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Node collections = new Node();
                collections.setType(getType());
                collections.setCollectionId(id);
                collections.setLabel(desc);
                collections.setDisplayMode(1);
                collections.setRadius(95);
                Node collection2 = realm.copyToRealm(collections);
                for (int i = 0; i < 6; i++) {
                    Record slot_recent = new Record();
                    slot_recent.setType("recent_");
                    // Slot ids are the current time plus a random long, turned into a string, so
                    // they may be negative.
                    slot_recent.setSlotId(String.valueOf(System.currentTimeMillis() + new Random().nextLong()));
                    Log.e(TAG, "new slot, id = " + slot_recent.getSlotId());
                    Record mset2 = realm.copyToRealm(slot_recent);
                    // The managed copy returned by copyToRealm, not the plain Record, goes into
                    // the node's slot list.
                    collection2.getSlots().add(mset2);
                }

            }
        });
        return id;
    }

    @Override
    public String getType() {
        return "recent_";
    }

    @Override
    public void clearSlot(int position) {


        // Only a slot whose type differs from "recent_" is replaced: it is removed and a fresh
        // recent slot is appended at the end of the list, so the following slots move up one
        // place; a slot already typed "recent_" is left unchanged.
        this.realm.beginTransaction();
        if (!currentNode.getSlots().get(position).getType().equals("recent_")) {
            currentNode.getSlots().remove(position);
            Record mset = new Record();
            mset.setSlotId(RealmHelper.newSlotId());
            mset.setType("recent_");
            Record mset2 = this.realm.copyToRealm(mset);
            currentNode.getSlots().add(mset2);
        }
        this.realm.commitTransaction();
    }
}
