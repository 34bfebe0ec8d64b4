/*
 * Creates a new Node collection of type "circleFavorite_" in Realm, with a label and key built by
 * RealmHelper and six empty Record slots. The key is stored in the inherited collectionId and also
 * returned. It uses realm and labelPrefix from FavoriteBase.
 */
package app.circle;

import android.util.Log;

import app.ids.RealmHelper;
import app.model.Node;
import app.model.Record;
import app.shortcuts.FavoriteBase;

import io.realm.Realm;

import java.util.Random;

public class CircleFavoriteFactory extends FavoriteBase {
    private static final String TAG = "a";

    public CircleFavoriteFactory(String name, String id) {
        super(name, id);
    }

    @Override
    public String createGrid() {


        // The first collection of this type gets number 1 (count 0 plus 1).
        long id = realm.where(Node.class)
                .equalTo("type", getType())
                .count() + 1;

        // Once this type already has collections, pick a random id that is not taken yet
        if (id != 1) {
            Random random = new Random();
            int bound = 999;
            // nextInt(999) yields 0 to 998, so the numbers range from 2 to 1000 and are drawn
            // again until the built key is not in use.
            id = random.nextInt(bound) + 2;
            while (realm.where(Node.class)
                    .equalTo("collectionId", RealmHelper.buildKey(getType(), id))
                    .findFirst() != null
            ) {
                id = random.nextInt(bound) + 2;
            }

        }

        String description = RealmHelper.buildLabel(labelPrefix, id);
        String id_ = RealmHelper.buildKey(getType(), id);
        // This is assigned before the transaction runs.
        collectionId = id_;

        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {

                Node collection = new Node();
                collection.setType(getType());
                collection.setCollectionId(id_);
                collection.setLabel(description);
                collection.setDisplayMode(1);
                collection.setRadius(95);
                Node saved = realm.copyToRealm(collection);

                for (int i = 0; i < 6; i++) {
                    Record slot = new Record();
                    slot.setType("null_");
                    // Each slot id is the current time plus a random long, written as a decimal
                    // string; the sum can wrap, so it may be negative.
                    slot.setSlotId(String.valueOf((System.currentTimeMillis() + new Random().nextLong())));
                    Log.e(TAG, "new slot, id = " + slot.getId());
                    Record savedSlot = realm.copyToRealm(slot);
                    // Slots are linked to the managed node inside the same transaction.
                    saved.getSlots().add(savedSlot);
                }
            }

        });

        return id_;
    }

    @Override
    public String getType() {
        return "circleFavorite_";
    }
}
