package app.quickaction;

import app.ids.RealmHelper;
import app.model.Node;
import app.model.Record;
import app.shortcuts.FavoriteBase;

import java.util.Random;

/**
 * A set of quick actions, kept in Realm. A new set has six empty slots and no circle size yet, which
 * tells the edge panel to lay it out before it first shows it; each slot can be switched off.
 */
public class QuickActionModel extends FavoriteBase {

    public QuickActionModel(String label, String collectionId) {
        super(label, collectionId);
    }

    @Override
    public String createGrid() {
        // The first set is number 1; later ones take a free number from 2 to 1000.
        long number = realm.where(Node.class).equalTo("type", getType()).count() + 1;
        if (number != 1) {
            Random random = new Random();
            do {
                number = random.nextInt(999) + 2;
            } while (realm.where(Node.class).equalTo("collectionId", RealmHelper.buildKey(getType(), number)).findFirst() != null);
        }
        String label = RealmHelper.buildLabel(labelPrefix, number);
        String id = RealmHelper.buildKey(getType(), number);
        collectionId = id;
        realm.executeTransaction(r -> {
            Node node = new Node();
            node.setType(getType());
            node.setCollectionId(id);
            node.setLabel(label);
            node.setDisplayMode(1);
            node = r.copyToRealm(node);
            for (int i = 0; i < 6; i++) node.getSlots().add(RealmHelper.createSlot(r, "null_"));
        });
        return id;
    }

    @Override
    public String getType() {
        return "quickAction_";
    }

    /**
     * Switches the slot at position on or off.
     */
    public void toggleItem(int position) {
        Record slot = currentNode.getSlots().get(position);
        realm.executeTransaction(r -> slot.setActive(!slot.isActive()));
    }
}
