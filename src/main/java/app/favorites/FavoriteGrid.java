/*
 * Keeps one grid-type Node in Realm and its list of Record slots. Each setter writes one field of
 * the inherited currentNode inside its own transaction. setColumns and setWidth then call
 * resizeSlots with rows times columns, so the slot count follows the new size. createGrid picks an
 * unused collection id, stores a Node with default sizes and fills it with "null_" slots.
 * clearSlot swaps the record at one position for a new one, holding its transaction open by hand
 * across every step.
 */
package app.favorites;

import android.util.Log;

import app.model.Node;
import app.model.Record;

import io.realm.Realm;

import app.ids.RealmHelper;

import java.util.Random;

import app.shortcuts.FavoriteBase;

public class FavoriteGrid extends FavoriteBase {

    private static final String TAG = "a";
    static String getTag() {return TAG;}

    public FavoriteGrid(String label, String collectionId) {
        super(label, collectionId);
    }

    /**
     * The value is written through setHeight, and the slot count is worked out again afterwards.
     */
    public void setColumns(final int columns) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                currentNode.setHeight(columns);
            }
        });

        // Runs after executeTransaction returns, so it reads the committed sizes; for example, 3
        // rows and 5 columns ask resizeSlots for 15 slots.
        resizeSlots(currentNode.getRows() * currentNode.getColumns());
    }
    /**
     * The row height is stored through setOffsetX, and no slots are resized.
     */
    public void setRowHeight(final int rowHeight) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                currentNode.setOffsetX(rowHeight);
            }
        });
    }
    /**
     * The depth is stored through setMode.
     */
    public void setDepth(final int depth) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                currentNode.setMode(depth);
            }
        });
    }
    public void setWidth(final int width) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                currentNode.setWidth(width);
            }
        });

        // Same slot resize as in setColumns, driven by the updated node.
        resizeSlots(currentNode.getRows() * currentNode.getColumns());
    }
    public void setPadding(final int padding) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                currentNode.setPadding(padding);
            }
        });
    }
    public void setMargin(final int margin) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                currentNode.setMargin(margin);
            }
        });
    }

    @Override
    public String createGrid() {
        // The index is one more than the number of nodes of this type, so the first grid gets
        // index 1.
        long idIndex = realm.where(Node.class).equalTo("type", getType()).count() + 1;
        if (idIndex != 1) {
            // pick random indexes until the resulting collection id is not taken
            Random random = new Random();
            // nextInt(999) yields 0 to 998, and the +2 below gives 2 to 1000; for example, a draw
            // of 40 tries index 42, and a new draw is made only while buildKey(type, 42) is
            // already used as a collectionId.
            int rand = random.nextInt(999);
            while (true) {
                rand += 2;
                idIndex = rand;
                if (realm.where(Node.class).equalTo("collectionId", RealmHelper.buildKey(getType(), idIndex)).findFirst() == null)
                    break;
                rand = random.nextInt(999);
            }
        }
        final String label = RealmHelper.buildLabel(labelPrefix, idIndex);
        final String collectionId = RealmHelper.buildKey(getType(), idIndex);
        // The new id is stored on this instance before the node exists, so later calls on this
        // object refer to the new grid.
        this.collectionId = collectionId;

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Node node = new Node();
                node.setType(getType());
                node.setCollectionId(collectionId);
                node.setLabel(label);
                // Defaults for a new grid: width 6, height 4, offsetX 40, margin 0, padding 8.
                node.setWidth(6);
                node.setHeight(4);
                node.setDisplayMode(1);
                node.setMode(0);
                node.setOffsetX(40);
                node.setMargin(0);
                node.setPadding(8);

                // copyToRealm returns the managed copy, and the slot loop must read sizes from it
                // and add slots to its list.
                node = realm.copyToRealm(node);

                // Creates one "null_" placeholder per cell, so the slot list starts at
                // getColumns() × getRows() entries.
                for (int i=0; i<node.getColumns() * node.getRows(); i++) {
                    Record record = new Record();
                    record.setType("null_");
                    // The slot id is the current time plus a random long, turned into a string.
                    record.setSlotId(String.valueOf(System.currentTimeMillis() + new Random().nextLong()));
                    Log.e(TAG, "new slot, id = " + record.getId());
                    record = realm.copyToRealm(record);
                    node.getSlots().add(record);
                }
            }
        });

        return collectionId;
    }

    @Override
    public String getType() {
        return "gridFavorite_";
    }

    @Override
    public void clearSlot(int position) {
        realm.beginTransaction();
        // Keeps a reference to the old record, so it can be deleted after the list no longer holds
        // it.
        Record slot = currentNode.getSlots().get(position);

        // Slots of type "recent_" are left unchanged, but the transaction is still committed.
        if (!slot.getType().equals("recent_")) {
            // Removing and then adding at the same position keeps every other slot at its index.
            currentNode.getSlots().remove(position);
            switch (slot.getType()) {
                // "empty_" and "null_" swap with each other, and every other type becomes "null_";
                // for example, a "null_" slot at position 2 becomes a new "empty_" record at
                // position 2.
                case "empty_":
                    currentNode.getSlots().add(position, RealmHelper.createSlot(realm, "null_"));
                    break;
                case "null_":
                    currentNode.getSlots().add(position, RealmHelper.createSlot(realm, "empty_"));
                    break;
                default:
                    currentNode.getSlots().add(position, RealmHelper.createSlot(realm, "null_"));
            }
            // The old record is deleted only after its replacement is in the list.
            slot.deleteRecord();
        }

        realm.commitTransaction();
    }
}
