/*
 * Holds two use cases that work on the Realm database. ClearRealm opens the default Realm through
 * the shared factory, closes it at once and emits nothing. SetCurrentItems opens a Realm through
 * ResultWithState and runs one of three writes, chosen by itemsType, inside a transaction. It then
 * closes the Realm and emits one Success carrying the item, which ResultReducer stores as the view
 * state's second item. The private static write helpers take their inputs from the use case's
 * fields, including the realm field, rather than from the transaction Realm they are handed.
 */
package app.shareitems;

import io.reactivex.Observable;

import io.realm.Realm;
import io.realm.RealmList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.Record;
import app.model.StageItem;

import app.setitems.ResultWithState;

import app.state.ChooseItemUseCase;
import app.state.ViewResult;

public abstract class ItemActions {
    /**
     * The public Factory constructor ignores its DefaultConstructorMarker and delegates to the
     * private no-argument one, so passing null here is enough.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Returns Realm's default instance. The caller owns it and must close it, as
         * ClearRealm.execute does right after opening it.
         */
        public final Realm openRealm() {
            Realm realm = Realm.getDefaultInstance();
            Intrinsics.checkNotNullExpressionValue(realm, "realm");
            return realm;
        }
    }

    /**
     * Use case with one shared instance whose Observable completes at once without emitting any
     * item.
     */
    public static final class ClearRealm extends ChooseItemUseCase {
        public static final ClearRealm INSTANCE = new ClearRealm();

        @Override
        public Observable execute() {
            // Opens and closes the default instance at once. The value returned comes from
            // Observable.empty() and does not depend on the Realm.
            factory.openRealm().close();
            Observable empty = Observable.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "empty()");
            return empty;
        }

        private ClearRealm() {
            super();
        }
    }

    /**
     * Use case holding the same five values as SetCurrentItemShortcut. equals, hashCode and
     * toString cover those five and leave out the Realm and the operation codes.
     */
    public static final class SetCurrentItems extends ChooseItemUseCase {
        private String collectionId;
        private int current;
        /**
         * Operation codes compared with itemsType in execute: 1 writes the record's stage-1 item,
         * 2 writes its stage-2 item, 3 replaces the entry in the slot list. Any other value runs
         * no write but still emits Success.
         */
        private final int OP_MOVE_ITEM;
        private final int OP_REPLACE_ITEM;
        private final int OP_UPDATE_ITEM;
        /**
         * Null until execute assigns it. The write helpers read it through this$0.realm, and after
         * execute it still refers to the closed Realm.
         */
        private Realm realm;
        private StageItem item;
        private int itemsType;
        private String slotId;

        /**
         * Result emitted after the write; equality and hash depend on the item alone.
         */
        public static final class Success extends ViewResult {
            private final StageItem item;

            public Success(StageItem item) {
                super();
                Intrinsics.checkNotNullParameter(item, "item");
                this.item = item;
            }

            public final StageItem getItem() {
                return this.item;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Success)) {
                    return false;
                }
                return Intrinsics.areEqual(this.item, ((Success) obj).item);
            }

            @Override
            public int hashCode() {
                return this.item.hashCode();
            }

            @Override
            public String toString() {
                return "Success(item=" + this.item + ')';
            }
        }

        /**
         * Removing and then adding at the same index keeps the list length, so current 2 in [a, b,
         * c, d] gives [a, b, item, d]. A null list from findSlotItems means nothing is written. An
         * index outside the list throws from remove, and the finally in execute still closes the
         * Realm.
         */
        private static final void replaceItemInList(SetCurrentItems this$0, Realm transactionRealm) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            RealmList realmList = ResultWithState.companion.findSlotItems(this$0.slotId, this$0.realm);
            if (realmList != null) {
                realmList.remove(this$0.current);
                realmList.add(this$0.current, this$0.item);
            }
        }

        /**
         * The Realm is opened by execute, every write in execute uses it, and it is closed once
         * those writes finish.
         */
        public SetCurrentItems(StageItem item, int current, int itemsType, String collectionId, String slotId) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
            this.current = current;
            this.itemsType = itemsType;
            this.collectionId = collectionId;
            this.slotId = slotId;
            this.OP_UPDATE_ITEM = 1;
            this.OP_REPLACE_ITEM = 2;
            this.OP_MOVE_ITEM = 3;
        }

        /**
         * Looks up the record at index current in collection collectionId, sets its type to the
         * string "item_" and stores item as its stage-1 item. A missing record leaves the database
         * unchanged.
         */
        private static final void saveItem(SetCurrentItems this$0, Realm transactionRealm) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Record findRecord = ResultWithState.companion.getSlotAt(this$0.current, this$0.collectionId, this$0.realm);
            if (findRecord != null) {
                findRecord.setType("item_");
                findRecord.setStage1Item(this$0.item);
            }
        }

        /**
         * Same lookup and type string as saveItem, but item goes into the record's stage-2 field.
         */
        private static final void saveItemValue(SetCurrentItems this$0, Realm transactionRealm) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Record findRecord = ResultWithState.companion.getSlotAt(this$0.current, this$0.collectionId, this$0.realm);
            if (findRecord != null) {
                findRecord.setType("item_");
                findRecord.setStage2Item(this$0.item);
            }
        }

        @Override
        public Observable execute() {
            // Kept in a field rather than a local because the static write helpers reach it only
            // through this$0.realm.
            this.realm = ResultWithState.companion.openRealm();
            // The finally closes the Realm even when a write throws. In that case the exception
            // leaves execute and no Success is built.
            try {
                // itemsType selects which write runs inside the transaction
                int i = this.itemsType;
                if (i == this.OP_UPDATE_ITEM) {
                    this.realm.executeTransaction(transactionRealm -> saveItem(this, transactionRealm));
                } else if (i == this.OP_REPLACE_ITEM) {
                    this.realm.executeTransaction(transactionRealm -> saveItemValue(this, transactionRealm));
                } else if (i == this.OP_MOVE_ITEM) {
                    this.realm.executeTransaction(transactionRealm -> replaceItemInList(this, transactionRealm));
                }
            } finally {
                this.realm.close();
            }
            // Success is built after the Realm is closed, whether or not a write ran. For example,
            // itemsType 0 or a missing record still yields Success(item).
            Observable just = Observable.just(new Success(this.item));
            Intrinsics.checkNotNullExpressionValue(just, "just(Success(item))");
            return just;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetCurrentItems)) {
                return false;
            }
            SetCurrentItems setCurrentItems = (SetCurrentItems) obj;
            if (!Intrinsics.areEqual(this.item, setCurrentItems.item)) {
                return false;
            }
            if (this.current != setCurrentItems.current) {
                return false;
            }
            if (this.itemsType != setCurrentItems.itemsType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.collectionId, setCurrentItems.collectionId)) {
                return false;
            }
            return Intrinsics.areEqual(this.slotId, setCurrentItems.slotId);
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31 and counts a null id as 0. Item hash 0,
            // current 1, itemsType 2 and both ids null give ((1*31)+2)*31 = 1023, then 1023*31 =
            // 31713, plus 0.
            int hashCode = ((((this.item.hashCode() * 31) + this.current) * 31) + this.itemsType) * 31;
            String str = this.collectionId;
            int i = 0;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.slotId;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            // Labels current as currentIndex, whereas SetCurrentItemShortcut.toString labels it
            // current.
            StageItem stageItem = this.item;
            int i = this.current;
            int i2 = this.itemsType;
            String str = this.collectionId;
            String str2 = this.slotId;
            StringBuilder sb = new StringBuilder();
            sb.append("SetCurrentItems(item=");
            sb.append(stageItem);
            sb.append(", currentIndex=");
            sb.append(i);
            sb.append(", itemsType=");
            sb.append(i2);
            sb.append(", collectionId=");
            sb.append(str);
            sb.append(", slotId=");
            sb.append(str2);
            sb.append(")");
            return sb.toString();
        }
    }
}
