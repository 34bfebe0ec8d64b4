/*
 * Steps an index through slot records stored in Realm and updates those records, exposing each
 * step as an Action whose execute returns an RxJava Observable of a ViewResult. PreviousItem and
 * NextButton move a current index back or forward by one and emit a Success holding the item found
 * there and the new index. SetCurrentItems writes an item into a slot inside a Realm transaction
 * and emits it back, and EmptyAction emits nothing. An items-type code picks the source: 1 and 2
 * read the stage-one or stage-two item of the slot at that position in a collection's Node, and 3
 * reads the StageItem list of one slot found by slotId. The lookups live in the shared Companion,
 * and each action opens its own default Realm when it is constructed.
 */
package app.setitems;

import app.model.Node;
import app.model.Record;
import app.model.StageItem;
import app.state.Action;
import app.state.ViewResult;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract holder for the shared Companion and the nested actions; it declares no instance members
 * of its own.
 */
public abstract class ResultWithState {

    /**
     * The single Companion that every nested action uses for Realm access and lookups; its
     * constructor is private, so no other instance can exist.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Open the default realm
         *
         * @return realm instance
         */
        public final Realm openRealm() {
            // Realm keeps a reference count of open instances per thread, so each instance handed
            // out here is confined to the calling thread and is released by calling close on that
            // thread.
            return Realm.getDefaultInstance();
        }

        /**
         * Find the slot at a position of the collection with 'collectionId'
         * @param currentIndex
         * @param collectionId
         * @param realm
         * @return the slot at 'currentIndex', or a placeholder slot marked "null_" if there is none
         */
        public final Record getSlotAt(int currentIndex, String collectionId, Realm realm) {
            // Placeholder returned when nothing matches, so this method never returns null.
            // Callers tell "no slot" apart by the "null_" type.
            Record slot = new Record();
            slot.setType("null_");
            Node item = realm.where(Node.class).equalTo("collectionId", collectionId).findFirst(); // Find the collection
            // The index is checked against the Node's item list before get, so a missing
            // collection, a negative index or one past the end all fall back to the placeholder;
            // with three slots, index 2 gives the last slot and index 3 gives the placeholder.
            if (item != null && currentIndex >= 0 && currentIndex < item.getItems().size()) {
                // This is the managed Realm object, so changes made to it persist only when made
                // inside a write transaction, as SetCurrentItems does.
                slot = item.getItems().get(currentIndex);
            }
            return slot;
        }

        /**
         * Return index of the last slot in the collection with 'collectionId', or for list items the
         * last index of the items of the slot with 'slotId' (-1 when there is none)
         *
         * @param itemsType
         * @param collectionId
         * @param slotId
         * @param realm
         * @return
         */
        public final int lastIndex(int itemsType, String collectionId, String slotId, Realm realm) {
            // Same list-type code (3) the actions use. List items are counted per slot, not per
            // collection.
            int listType = 3;
            int lastIndex;
            if (itemsType == listType) {
                RealmList<StageItem> items = findSlotItems(slotId, realm);
                // A missing slot or an empty list both give -1, so NextButton's test currentIndex
                // < lastIndex fails for any index of 0 or more and it emits nothing.
                lastIndex = items == null ? -1 : items.size() - 1;
            } else {
                Node item = realm.where(Node.class).equalTo("collectionId", collectionId).findFirst();
                // Unlike getSlotAt, a missing collection is not tolerated here: checkNotNull
                // throws NullPointerException, so types 1 and 2 and any unknown code need the Node
                // to exist.
                Intrinsics.checkNotNull(item);
                // With four slots the last index is 3.
                lastIndex = item.getItems().size() - 1;
            }
            return lastIndex;
        }

        /**
         * Get slot list of items
         *
         * @param slotId
         * @param realm
         * @return
         */
        public final RealmList<StageItem> findSlotItems(String slotId, Realm realm) {
            // findFirst gives null when nothing matches, and that null is passed on, so callers
            // must check it; if several records share a slotId, only the first one found is used.
            Record currentSlot = realm.where(Record.class)
                    .equalTo("slotId", slotId)
                    .findFirst();
            return currentSlot != null ? currentSlot.getItems() : null;
        }

    }

    /**
     * Abstract action whose result type must expose the StageItem it carries through getItem.
     */
    public static abstract class ItemAction extends Action {
        public static abstract class ItemResult extends ViewResult {
            public abstract StageItem getItem();
        }
    }

    /**
     * Action that moves one position back from currentIndex; the other fields are fixed when it is
     * constructed.
     */
    public static final class PreviousItem extends Action {
        /**
         * Not final because execute decrements it in place, so each call on the same instance
         * steps back again, and equals and hashCode change after a call.
         */
        private int currentIndex;
        private final int itemsType;
        private final String collectionId;
        private final String slotId;
        private final int stage1Type;
        private final int stage2Type;
        private final int listType;
        /**
         * Opened in the constructor, so execute must run on the thread that built the action,
         * because Realm instances are confined to their thread.
         */
        private final Realm realm;

        public PreviousItem(int currentIndex, int itemsType, String collectionId, String slotId) {
            this.currentIndex = currentIndex;
            this.itemsType = itemsType;
            this.collectionId = collectionId;
            this.slotId = slotId;
            this.stage1Type = 1;
            this.stage2Type = 2;
            this.listType = 3;
            this.realm = companion.openRealm();
        }

        @Override
        public Observable execute() {
            Observable itemClickStream;
            // An index of 0 or below has no previous item, so the stream completes empty and
            // currentIndex stays the same; an index of 3 emits for index 2.
            if (currentIndex > 0) {
                StageItem item = new StageItem();
                // This placeholder is emitted whenever the new position has no real item, so a
                // Success always carries a non-null item and subscribers recognise the gap by its
                // "null_" type.
                item.setType("null_");
                // The decrement happens before the lookup, so the emitted index and item belong to
                // the previous position, and the field keeps the new value for the next call.
                --currentIndex;
                if (itemsType == stage1Type) {
                    Record slot1 = companion.getSlotAt(currentIndex, collectionId, realm);
                    // getSlotAt signals absence with the "null_" type rather than null, so this
                    // type test is what chooses between the real stage-one item and the
                    // placeholder.
                    if (slot1 != null && !"null_".equals(slot1.getType())) {
                        // The slot's stage item goes straight into Success, whose constructor
                        // rejects null.
                        item = slot1.getStage1Item();
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    } else {
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    }
                } else if (itemsType == stage2Type) {
                    Record slot1 = companion.getSlotAt(currentIndex, collectionId, realm);
                    if (slot1 != null && !"null_".equals(slot1.getType())) {
                        item = slot1.getStage2Item();
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    } else {
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    }
                } else if (itemsType == listType) {
                    RealmList<StageItem> items = companion.findSlotItems(slotId, realm); // Find items in a slot
                    // Decrementing from a positive value keeps the index at 0 or above; if no slot
                    // has slotId, the placeholder is emitted with the new index.
                    if (items != null && currentIndex >= 0) {
                        item = items.get(currentIndex);
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    } else {
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    }
                } else {
                    // An unknown itemsType code still moves the index and emits the placeholder.
                    itemClickStream = Observable.just(new Success(item, currentIndex));
                }
            } else {
                itemClickStream = Observable.empty();
            }
            return itemClickStream;
        }

        /**
         * Result of one backward step: the item at the new position, or the placeholder, together
         * with that position.
         */
        public static final class Success extends ViewResult {
            private final StageItem item;
            private final int currentIndex;

            public Success(StageItem item, int currentIndex) {
                // A null item is rejected here with an exception, so getItem never returns null.
                Intrinsics.checkNotNullParameter(item, "item");
                this.item = item;
                this.currentIndex = currentIndex;
            }

            public final int getCurrentIndex() {
                return this.currentIndex;
            }

            public final StageItem getItem() {
                return this.item;
            }

            /**
             * Two results are equal when their items are equal by equals and their indexes match.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof PreviousItem.Success)) {
                    return false;
                } else {
                    PreviousItem.Success that = (PreviousItem.Success) obj;
                    if (!Intrinsics.areEqual(this.item, that.item)) {
                        return false;
                    } else {
                        return this.currentIndex == that.currentIndex;
                    }
                }
            }

            public int hashCode() {
                // An item hash of 10 with index 2 gives 312.
                return this.item.hashCode() * 31 + this.currentIndex;
            }

            public String toString() {
                return "Success(item=" + this.item + ", currentIndex=" + this.currentIndex + ")";
            }
        }

        public int hashCode() {
            // Worked example with currentIndex 2, itemsType 1 and both ids null: (2*31+1)*31 =
            // 1953, plus 0, times 31 = 60543, plus 0 = 60543. Only the four constructor arguments
            // feed the hash; the type codes and realm are left out, as in equals.
            int result = (Integer.hashCode(this.currentIndex) * 31 + Integer.hashCode(this.itemsType)) * 31;
            int slotHash = 0;
            result += this.collectionId == null ? 0 : this.collectionId.hashCode();
            result *= 31;
            if (this.slotId != null) {
                slotHash = this.slotId.hashCode();
            }

            return result + slotHash;
        }

        public String toString() {
            return "PreviousItem(currentIndex=" + this.currentIndex + ", itemsType=" + this.itemsType + ", collectionId=" + this.collectionId + ", slotId=" + this.slotId + ")";
        }

        /**
         * Compares the same four values that hashCode uses, so equal actions hash alike.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PreviousItem)) {
                return false;
            } else {
                PreviousItem that = (PreviousItem) other;
                if (this.currentIndex != that.currentIndex) {
                    return false;
                } else if (this.itemsType != that.itemsType) {
                    return false;
                } else if (!Intrinsics.areEqual(this.collectionId, that.collectionId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.slotId, that.slotId);
                }
            }
        }
    }

    /**
     * Forward counterpart of PreviousItem; it is bounded above by Companion.lastIndex instead of
     * below by zero, and increments currentIndex in place on each successful call.
     */
    public static final class NextButton extends Action {
        private int currentIndex;
        private final int itemsType;
        private final String collectionId;
        private final String slotId;
        private final int stage1Type;
        private final int stage2Type;
        private final int listType;
        private final Realm realm;

        public NextButton(int currentIndex, int itemsType, String collectionId, String slotId) {
            this.currentIndex = currentIndex;
            this.itemsType = itemsType;
            this.collectionId = collectionId;
            this.slotId = slotId;
            this.stage1Type = 1;
            this.stage2Type = 2;
            this.listType = 3;
            this.realm = companion.openRealm();
        }

        @Override
        public Observable execute() {
            Observable itemClickStream;
            // The bound is read from Realm on every call, so slots added or removed since
            // construction are counted. With four slots (last index 3), index 2 steps to 3 and
            // index 3 emits nothing. For codes other than 3, a missing collection makes lastIndex
            // throw here.
            if (currentIndex < companion.lastIndex(itemsType, collectionId, slotId, realm)) {
                StageItem item = new StageItem();
                item.setType("null_");
                ++currentIndex;
                if (itemsType == stage1Type) {
                    Record slot1 = companion.getSlotAt(currentIndex, collectionId, realm);
                    // Going forward, slots typed "recent_" are also treated as empty: they give
                    // the placeholder while the index still advances.
                    if (slot1 != null && !"null_".equals(slot1.getType()) && !"recent_".equals(slot1.getType())) {
                        item = slot1.getStage1Item();
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    } else {
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    }
                } else if (itemsType == stage2Type) {
                    Record slot1 = companion.getSlotAt(currentIndex, collectionId, realm);
                    if (slot1 != null && !"null_".equals(slot1.getType())) {
                        item = slot1.getStage2Item();
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    } else {
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    }
                } else if (itemsType == listType) {
                    RealmList<StageItem> items = companion.findSlotItems(slotId, realm); // Find items in a slot
                    // get is bounded by the list size, so an index at or past the end gives the
                    // placeholder.
                    if (items != null && currentIndex < items.size()) {
                        item = items.get(currentIndex);
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    } else {
                        itemClickStream = Observable.just(new Success(item, currentIndex));
                    }
                } else {
                    // lastIndex counts an unknown code against the collection, as it does for
                    // types 1 and 2, so the index can still advance here while only the
                    // placeholder is emitted.
                    itemClickStream = Observable.just(new Success(item, currentIndex));
                }
            } else {
                itemClickStream = Observable.empty();
            }
            return itemClickStream;
        }

        /**
         * Same shape as PreviousItem.Success but a separate class, so a NextButton result never
         * equals a PreviousItem result, even when their fields match.
         */
        public static final class Success extends ViewResult {
            private final StageItem item;
            private final int currentIndex;

            public Success(StageItem item, int currentIndex) {
                Intrinsics.checkNotNullParameter(item, "item");
                this.item = item;
                this.currentIndex = currentIndex;
            }

            public final int getCurrentIndex() {
                return this.currentIndex;
            }

            public final StageItem getItem() {
                return this.item;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof NextButton.Success)) {
                    return false;
                } else {
                    NextButton.Success that = (NextButton.Success) obj;
                    if (!Intrinsics.areEqual(this.item, that.item)) {
                        return false;
                    } else {
                        return this.currentIndex == that.currentIndex;
                    }
                }
            }

            public int hashCode() {
                return this.item.hashCode() * 31 + this.currentIndex;
            }

            public String toString() {
                return "Success(item=" + this.item + ", currentIndex=" + this.currentIndex + ")";
            }
        }

        public int hashCode() {
            // Uses the same scheme as PreviousItem.hashCode, so a NextButton and a PreviousItem
            // with equal fields hash alike, although equals tells them apart.
            int result = (Integer.hashCode(this.currentIndex) * 31 + Integer.hashCode(this.itemsType)) * 31;
            int slotHash = 0;
            result += this.collectionId == null ? 0 : this.collectionId.hashCode();
            result *= 31;
            if (this.slotId != null) {
                slotHash = this.slotId.hashCode();
            }

            return result + slotHash;
        }

        public String toString() {
            return "NextButton(currentIndex=" + this.currentIndex + ", itemsType=" + this.itemsType + ", collectionId=" + this.collectionId + ", slotId=" + this.slotId + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NextButton)) {
                return false;
            } else {
                NextButton that = (NextButton) other;
                if (this.currentIndex != that.currentIndex) {
                    return false;
                } else if (this.itemsType != that.itemsType) {
                    return false;
                } else if (!Intrinsics.areEqual(this.collectionId, that.collectionId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.slotId, that.slotId);
                }
            }
        }
    }

    /**
     * Action that writes item into the position chosen by itemsType and currentIndex, then emits
     * the same item.
     */
    public static final class SetCurrentItems extends Action {
        private final int stage1Type;
        private final int listType;
        private final Realm realm;
        private final int stage2Type;
        private StageItem item;
        private int currentIndex;
        private int itemsType;
        private String collectionId;
        private String slotId;

        public SetCurrentItems(StageItem item, int currentIndex, int itemsType, String collectionId, String slotId) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
            this.currentIndex = currentIndex;
            this.itemsType = itemsType;
            this.collectionId = collectionId;
            this.slotId = slotId;
            this.stage1Type = 1;
            this.stage2Type = 2;
            this.listType = 3;
            this.realm = companion.openRealm();
        }

        private static void setStage1Item(SetCurrentItems action, Realm realm) {
            // The slot is looked up through the action's own realm, which is the instance
            // executeTransaction writes in.
            Record slot1 = companion.getSlotAt(action.currentIndex, action.collectionId, action.realm);
            // When nothing matches, getSlotAt returns a new unmanaged placeholder Record, so these
            // setters change only that object and nothing is stored.
            if (slot1 != null) {
                // Setting the type to "item_" replaces "null_" or any other type, so later
                // navigation reads the stage item of this slot.
                slot1.setType("item_");
                slot1.setStage1Item(action.item);
            }
        }

        private static void setStage2Item(SetCurrentItems action, Realm realm) {
            Record slot1 = companion.getSlotAt(action.currentIndex, action.collectionId, action.realm);
            if (slot1 != null) {
                slot1.setType("item_");
                slot1.setStage2Item(action.item);
            }
        }

        // Replaces the slot's item at currentIndex
        private static void moveItem(SetCurrentItems action, Realm realm) {
            RealmList<StageItem> items = companion.findSlotItems(action.slotId, action.realm);
            if (items != null) {
                // Removing and then adding at the same index keeps the list's length and order
                // with the new item in place of the old one: [a, b, c] with index 1 becomes [a,
                // item, c]. The index must lie inside the list, because RealmList throws for
                // positions outside it.
                items.remove(action.currentIndex);
                items.add(action.currentIndex, action.item);
            }
        }

        @Override
        public Observable execute() {
            // executeTransaction commits when the lambda returns and cancels, then rethrows, when
            // it throws; in both cases finally closes the realm, so execute can run only once on
            // an instance.
            try {
                if (itemsType == stage1Type) {
                    realm.executeTransaction(transactionRealm -> setStage1Item(this, transactionRealm));
                } else if (itemsType == stage2Type) {
                    realm.executeTransaction(transactionRealm -> setStage2Item(this, transactionRealm));
                } else if (itemsType == listType) {
                    realm.executeTransaction(transactionRealm -> moveItem(this, transactionRealm));
                }
            } finally {
                realm.close();
            }
            // Emitted after the write has committed, carrying the item passed to the constructor;
            // an unknown itemsType writes nothing but still emits.
            return Observable.just(new Success(item));
        }

        public static final class Success extends ViewResult {
            private final StageItem item;

            /**
             * A null item is rejected, so subscribers always receive an item.
             */
            public Success(StageItem item) {
                Intrinsics.checkNotNullParameter(item, "item");
                this.item = item;
            }

            public final StageItem getItem() {
                return this.item;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Success)) {
                    return false;
                } else {
                    Success that = (Success) obj;
                    return Intrinsics.areEqual(this.item, that.item);
                }
            }

            public int hashCode() {
                return this.item.hashCode();
            }

            public String toString() {
                return "Success(item=" + this.item + ")";
            }
        }

        public int hashCode() {
            // Combines all five constructor values in the order equals compares them, multiplying
            // by 31 between each.
            int result = this.item.hashCode();
            result = (result * 31 + Integer.hashCode(this.currentIndex)) * 31;
            result += Integer.hashCode(this.itemsType);
            result *= 31;
            result += this.collectionId == null ? 0 : this.collectionId.hashCode();
            result *= 31;
            return result + (this.slotId == null ? 0 : this.slotId.hashCode());
        }

        public String toString() {
            return "SetCurrentItems(item=" + this.item + ", currentIndex=" + this.currentIndex + ", itemsType=" + this.itemsType + ", collectionId=" + this.collectionId + ", slotId=" + this.slotId + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SetCurrentItems)) {
                return false;
            } else {
                SetCurrentItems that = (SetCurrentItems) other;
                if (!Intrinsics.areEqual(this.item, that.item)) {
                    return false;
                } else if (this.currentIndex != that.currentIndex) {
                    return false;
                } else if (this.itemsType != that.itemsType) {
                    return false;
                } else if (!Intrinsics.areEqual(this.collectionId, that.collectionId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.slotId, that.slotId);
                }
            }
        }
    }

    /**
     * Stateless action with no result, shared through INSTANCE.
     */
    public static final class EmptyAction extends Action {
        public static final EmptyAction INSTANCE;

        private EmptyAction() {
        }

        @Override
        public Observable execute() {
            // Opens and immediately closes the default Realm, which leaves the open count as it
            // was, then completes without emitting anything.
            companion.openRealm().close();
            return Observable.empty();
        }

        static {
            // Created once when the class initialises; the private constructor keeps this as the
            // only instance.
            EmptyAction instance = new EmptyAction();
            INSTANCE = instance;
        }
    }
}
