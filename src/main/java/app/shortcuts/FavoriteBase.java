package app.shortcuts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ids.RealmHelper;
import app.model.Batch;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;
import app.mvp.PresenterLifecycle;

import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

/**
 * The collection a slot editor works on, kept in Realm. It opens the collection of the given id,
 * else the first one of its type, else a new one, and reports every stored change on
 * getSlotChanges so the editor shows it. Subclasses give the type and make new collections.
 */
public abstract class FavoriteBase extends PresenterLifecycle {
    protected final Realm realm = Realm.getDefaultInstance();
    protected Node currentNode;
    /**
     * The collection being edited, as the drop handler reads its type.
     */
    public Node pendingAction;
    protected String labelPrefix;
    protected String collectionId;
    private final PublishProcessor<Node> slotChanges = PublishProcessor.create();
    private final RealmChangeListener<Realm> changes = r -> {
        if (currentNode != null && currentNode.isValid()) slotChanges.onNext(currentNode);
    };

    public FavoriteBase(String labelPrefix, String collectionId) {
        this.labelPrefix = labelPrefix;
        this.collectionId = collectionId;
    }

    /**
     * Stores a new collection of this type and returns its id.
     */
    public abstract String createGrid();

    public abstract String getType();

    /**
     * Empties the slot at position (a slot dragged onto the remove button); the grid and the
     * recent panel have rules of their own.
     */
    public void clearSlot(int position) {
        Record slot = currentNode.getSlots().get(position);
        realm.executeTransaction(r -> {
            slot.setType("null_");
            slot.setStage1Item(null);
        });
    }

    public void loadData() {
        realm.addChangeListener(changes);
        open(collectionId);
    }

    private void open(String id) {
        Node node = id == null ? null : realm.where(Node.class).equalTo("collectionId", id).findFirst();
        if (node == null) node = realm.where(Node.class).equalTo("type", getType()).findFirst();
        if (node == null) node = realm.where(Node.class).equalTo("collectionId", createGrid()).findFirst();
        currentNode = node;
        pendingAction = node;
        collectionId = node.getId();
        slotChanges.onNext(node);
    }

    @Override
    public void onPresenterDetached() {
        realm.removeAllChangeListeners();
        realm.close();
    }

    public PublishProcessor<Node> getSlotChanges() {
        return slotChanges;
    }

    public Realm getRealm() {
        return realm;
    }

    public Node getCurrentNode() {
        return currentNode;
    }

    public Node getSettings() {
        return currentNode;
    }

    public RealmList<Record> getItems() {
        return currentNode.getSlots();
    }

    public RealmList<Record> getRealmItems() {
        return currentNode.getSlots();
    }

    public String getCurrentKey() {
        return collectionId;
    }

    public String getModeSetting() {
        return getType();
    }

    public String getSlotKey(int slotIndex) {
        return currentNode.getSlots().get(slotIndex).getSlotId();
    }

    public String resolveSlotKey(int slotIndex, String collectionId) {
        return getSlotKey(slotIndex);
    }

    /**
     * Opens another collection; the id comes from the collection list or the screen's intent.
     */
    public void saveKey(String id) {
        open(id);
    }

    public void clearKey() {
        open(null);
    }

    public String getPendingKey() {
        return createGrid();
    }

    public List getCollectionItems() {
        return realm.where(Node.class).equalTo("type", getType()).findAll();
    }

    /**
     * The name of an edge that shows the collection, or null when none does.
     */
    public String findCollection(String id) {
        for (Batch edge : realm.where(Batch.class).findAll()) {
            for (Node panel : new Node[]{edge.head, edge.tail, edge.first, edge.last}) {
                if (panel != null && id.equals(panel.getId())) return edge.label;
            }
        }
        return null;
    }

    public void removeKey(String id) {
        Node node = realm.where(Node.class).equalTo("collectionId", id).findFirst();
        if (node == null) return;
        realm.executeTransaction(r -> {
            for (Record slot : node.getSlots().toArray(new Record[0])) slot.deleteRecord();
            node.deleteFromRealm();
        });
    }

    public void applyCollection(String label) {
        realm.executeTransaction(r -> currentNode.setLabel(label));
    }

    public void moveItem(Record folder, String label) {
        realm.executeTransaction(r -> folder.setTag(label));
    }

    public void moveItem(int fromPosition, int toPosition) {
        realm.executeTransaction(r -> currentNode.getSlots().move(fromPosition, toPosition));
    }

    public void applyItemName(StageItem item, String label) {
        realm.executeTransaction(r -> item.setLabel(label));
    }

    public void setItemLabel(StageItem item, String url) {
        realm.executeTransaction(r -> item.setCaption(url));
    }

    public void clearSlotAt(int position) {
        clearSlot(position);
    }

    /**
     * A slot dropped on the remove button is cleared.
     */
    public void moveSlot(int position) {
        clearSlot(position);
    }

    /**
     * Empties every slot of the collection.
     */
    public void clearSelection() {
        realm.executeTransaction(r -> {
            for (Record slot : currentNode.getSlots()) {
                slot.setType("null_");
                slot.setStage1Item(null);
            }
        });
    }

    /**
     * Puts the item into the slot of that id.
     */
    public void assignItem(StageItem item, String slotId) {
        Record slot = realm.where(Record.class).equalTo("slotId", slotId).findFirst();
        if (slot == null) return;
        realm.executeTransaction(r -> {
            slot.setStage1Item(item);
            slot.setType("item_");
        });
    }

    public void pickSlot(Integer size) {
        realm.executeTransaction(r -> currentNode.setRadius(size));
    }

    public void removeEntry(int count) {
        resizeSlots(count);
    }

    /**
     * Adds empty slots at the end, or removes slots from the end, until the collection has count.
     */
    protected void resizeSlots(int count) {
        realm.executeTransaction(r -> {
            RealmList<Record> slots = currentNode.getSlots();
            while (slots.size() < count) slots.add(RealmHelper.createSlot(r, "null_"));
            while (slots.size() > Math.max(count, 0)) slots.get(slots.size() - 1).deleteRecord();
        });
    }

    /**
     * Opens what the item stands for: an app, or a web link.
     */
    public void launchItem(Context context, StageItem item) {
        Intent intent = null;
        if ("app_".equals(item.getType())) {
            intent = context.getPackageManager().getLaunchIntentForPackage(item.getSource());
        } else if ("link_web".equals(item.getType()) && item.getUrl() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
        }
        if (intent == null) return;
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
