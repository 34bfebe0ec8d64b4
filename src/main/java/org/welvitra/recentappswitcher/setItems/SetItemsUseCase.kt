/*
 * Moves a cursor through items kept in Realm and writes an item back at the cursor. The source
 * depends on itemsType: 1 reads each slot's stage1Item in a collection, 2 reads each slot's
 * stage2Item, and 3 reads the items list of the slot matched by slotId. NextButton and
 * PreviousItem move the index by one and emit the item at the new position. CurrentFist and
 * getNextItem read the position after the index without moving it, and SetCurrentItems stores an
 * item at the index inside a transaction. When a position has no usable item, the code emits a
 * fresh Item whose type is "null_" instead of failing.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase

import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList

import org.welvitra.recentappswitcher.model.Collection
import org.welvitra.recentappswitcher.model.Item
import org.welvitra.recentappswitcher.model.Slot

/**
 * Each use case opens its Realm when it is constructed and closes it when execute ends. Realm
 * instances are bound to the thread that opened them, so execute must run on that same thread.
 */
class SetItemsUseCase {

    /**
     * Moves the index forward by one and emits the item there along with the new index, bounded by
     * getMaxIndex. Because currentIndex is a var, this instance also keeps the advanced value
     * after execute.
     */
    data class NextButton(var currentIndex: Int, val itemsType: Int, val collectionId: String?, val slotId: String?) : UseCase() {

        /**
         * This Realm is opened when the object is constructed and closed in execute's finally
         * block, so one instance serves a single execute call.
         */
        val realm = getRealm()

        /**
         * These are the itemsType codes. getMaxIndex and CurrentFist compare against the bare
         * literals 1, 2 and 3, so those values must stay the same.
         */
        val ITEMS_TYPE_STAGE_1 = 1
        val ITEMS_TYPE_STAGE_2 = 2
        val ITEMS_TYPE_FOLDER = 3


        override fun execute(): Observable<Result> {

            try {
                // For folders the bound is the last index of the folder's item list. For stage types,
                // a collection with 5 slots gives a max of 4.
                if (currentIndex < getMaxIndex(itemsType, collectionId, slotId, realm)) {

                    // This is the fallback emitted when the new position holds nothing usable.
                    val item: Item? = Item()
                    item?.type = "null_"

                    // The index moves before the lookup, and the fallback also carries the new
                    // index. For example, from index 1 with slot 2 typed "recent_", stage 1 emits
                    // the placeholder with index 2, so the caller still steps past that slot.
                    currentIndex++


                    when (itemsType) {
                        ITEMS_TYPE_STAGE_1 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)
                            // Stage 1 skips both out-of-range positions (getSlot's "null_"
                            // placeholder) and "recent_" slots.
                            if (slot != null && slot.type != "null_" && slot.type != "recent_") {
                                return Observable.just(Success(slot.stage1Item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_STAGE_2 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)
                            if (slot != null && slot.type != "null_") {
                                return Observable.just(Success(slot.stage2Item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_FOLDER -> {
                            val list = getItemsList(slotId, realm)
                            // This guards against a list shorter than getMaxIndex reported, for
                            // example if it changed between the two queries.
                            if (list != null && currentIndex < list.size) {
                                return Observable.just(Success(
                                        list[currentIndex],
                                        currentIndex
                                ))
                            }
                        }
                    }


                    // This is reached for an unknown itemsType or when the chosen case found no
                    // item.
                    return Observable.just(Success(
                            item!!,
                            currentIndex
                    ))
                }
                // At or past the maximum, the observable completes with no item and currentIndex
                // is left unchanged.
                return Observable.empty()
            } finally {
                realm.close()
            }
        }

        data class Success(val item: Item, val currentIndex: Int) : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Mirror of NextButton. It moves the index back by one and emits the item there with the new
     * index.
     */
    data class PreviousItem(var currentIndex: Int, val itemsType: Int, val collectionId: String?, val slotId: String?) : UseCase() {

        val realm = getRealm()

        val ITEMS_TYPE_STAGE_1 = 1
        val ITEMS_TYPE_STAGE_2 = 2
        val ITEMS_TYPE_FOLDER = 3

        override fun execute(): Observable<Result> {

            try {
                // At index 0 nothing is emitted and the index stays at 0.
                if (currentIndex > 0) {
                    val item: Item? = Item()
                    item?.type = "null_"


                    currentIndex--


                    when (itemsType) {
                        ITEMS_TYPE_STAGE_1 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)

                            // Only "null_" is excluded here, so unlike NextButton a "recent_"
                            // slot's stage1Item is emitted.
                            if (slot != null && slot.type != "null_") {

                                return Observable.just(Success(slot.stage1Item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_STAGE_2 -> {
                            val slot = getSlot(currentIndex, collectionId, realm)
                            if (slot != null && slot.type != "null_") {
                                return Observable.just(Success(slot.stage2Item, currentIndex))
                            }
                        }
                        ITEMS_TYPE_FOLDER -> {
                            val list = getItemsList(slotId, realm)
                            // After decrementing from a positive value the index is always at
                            // least 0. It then reads the folder list at that new position.
                            if (list != null && currentIndex >= 0) {
                                val newItem =list[currentIndex]
                                return Observable.just(Success(
                                        newItem,
                                        currentIndex
                                ))
                            }
                        }
                    }

                    // Fallback placeholder carrying the decremented index.
                    return Observable.just(Success(item!!, currentIndex))
                }
                return Observable.empty()
            } finally {
                realm.close()
            }
        }

        data class Success(val item: Item, val currentIndex: Int) : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Stores item at currentIndex in the slot or folder list chosen by itemsType, then emits that
     * same item.
     */
    data class SetCurrentItems(
            var item: Item,
            var currentIndex: Int,
            var itemsType: Int,
            var collectionId: String?,
            var slotId: String?
    ) : UseCase() {

        val realm = getRealm()

        val ITEMS_TYPE_STAGE_1 = 1
        val ITEMS_TYPE_STAGE_2 = 2
        val ITEMS_TYPE_FOLDER = 3

        override fun execute(): Observable<Result> {

            try {
                when (itemsType) {
                    ITEMS_TYPE_STAGE_1 -> {
                        // The transaction body uses the outer realm field instead of its
                        // parameter. executeTransaction hands its own Realm to the callback, so
                        // both refer to the same instance.
                        realm.executeTransaction(object : Realm.Transaction {
                            override fun execute(realm: Realm?) {
                                // If the index is out of range, getSlot returns a new Slot not
                                // read from the Realm. The assignments then land on that object
                                // and nothing is stored.
                                getSlot(currentIndex, collectionId, this@SetCurrentItems.realm)?.let {

                                    // Setting type "item_" lets the readers accept this slot,
                                    // since they only reject "null_", and NextButton stage 1 also
                                    // rejects "recent_".
                                    it.type ="item_"
                                    it.stage1Item = item
                                }
                            }
                        })
                    }
                    ITEMS_TYPE_STAGE_2 -> {

                        realm.executeTransaction(object : Realm.Transaction {
                            override fun execute(realm: Realm?) {
                                getSlot(currentIndex, collectionId, this@SetCurrentItems.realm)?.let {
                                    it.type = "item_"
                                    it.stage2Item = item
                                }
                            }
                        })

                    }
                    ITEMS_TYPE_FOLDER -> {

                        realm.executeTransaction(object : Realm.Transaction {
                            override fun execute(realm: Realm?) {
                                // Replace the folder item at the current position
                                getItemsList(slotId, this@SetCurrentItems.realm)?.let {
                                    // Removing and then inserting at the same index keeps the list
                                    // length. For example, a list of size 3 at index 1 drops to
                                    // size 2, then returns to size 3 with item at index 1.
                                    it.removeAt(currentIndex)
                                    it.add(currentIndex, item)
                                }
                            }
                        })


                    }
                }


                // This item is emitted whether or not a slot or list was found to write into.
                return Observable.just(Success(item))
            } finally {
                realm.close()
            }
        }

        data class Success(val item: Item) : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    companion object {

        /**
         * Each call returns a default-configuration Realm. Callers here close it in a finally
         * block or, in UnbindView, immediately.
         */
        fun getRealm(): Realm {
            return Realm.getDefaultInstance()
        }

        // Returns a placeholder slot of type "null_" when the index is out of range
        fun getSlot(index: Int, collectionId: String?, realm: Realm): Slot? {
            // Starts as a placeholder marked "null_". It is replaced only by an existing slot
            // whose index is in range.
            var slot: Slot? = Slot()
            slot?.type = "null_"
            realm.where(Collection::class.java).equalTo("collectionId", collectionId).findFirst()?.let { collection ->
                collection.slots.let {
                    // For a collection with 5 slots, indices 0 to 4 return real slots, while 5 or
                    // -1 keep the placeholder. A missing collection also keeps the placeholder.
                    if (index >= 0 && index < it.size) {
                        slot = it[index]
                    }
                }
            }
            return slot
        }

        fun getItemsList(slotId: String?, realm: Realm): RealmList<Item>? {
            // Returns the items of the first Slot whose slotId matches, or null when there is
            // none.
            return realm.where(Slot::class.java).equalTo("slotId", slotId).findFirst()?.let {
                realmSlot ->
                realmSlot.items
            }
        }

        /**
         * Same lookup as CurrentFist, but it returns the Item directly. For folders it uses the
         * list the caller passes in instead of querying by slotId.
         */
        fun getNextItem(
                currentIndex: Int,
                itemsType: Int,
                collectionId: String?,
                slotId: String?,
                realmList: RealmList<Item>?,
                realm: Realm):Item{
            val ITEMS_TYPE_STAGE_1 = 1
            val ITEMS_TYPE_STAGE_2 = 2
            val ITEMS_TYPE_FOLDER = 3


            var item: Item = Item()
            item.type = "null_"


            when (itemsType) {
                ITEMS_TYPE_STAGE_1 -> {
                    val slot = getSlot(currentIndex + 1, collectionId, realm)
                    if (slot != null && slot.type != "null_" && slot.type != "recent_") {
                        item = slot.stage1Item
                    }
                }
                ITEMS_TYPE_STAGE_2 -> {
                    val slot = getSlot(currentIndex + 1, collectionId, realm)
                    if (slot != null && slot.type != "null_") {
                        item = slot.stage2Item
                    }
                }
                ITEMS_TYPE_FOLDER -> {
                    realmList?.let {
                        // An index + 1 past the end, or a null list, leaves the "null_"
                        // placeholder.
                        if (currentIndex + 1 < it.size) {
                            item = it[currentIndex + 1]
                        }
                    }
                }
            }


            return item
        }

        // Folder items are bounded by the slot's item list, not by a collection
        fun getMaxIndex(itemsType: Int, collectionId: String?, slotId: String?, realm: Realm): Int {

            when (itemsType) {
                // A missing folder list gives -1, so NextButton's check fails for any index of 0
                // or more and it emits nothing. A list of 4 items gives 3.
                3 -> {
                    return (getItemsList(slotId, realm)?.size ?: 0) - 1
                }
                else -> {
                    // The collection with this collectionId must exist. If it does not, the !!
                    // throws NullPointerException, which leaves execute after the finally block
                    // closes the Realm.
                    return realm.where(Collection::class.java).equalTo("collectionId", collectionId).findFirst()!!.slots!!.size - 1
                }
            }
        }
    }

    /**
     * Emits the item one position past currentIndex without changing the index, using the same
     * rules as NextButton's lookup.
     */
    data class CurrentFist(var currentIndex: Int, var itemsType: Int, var collectionId: String?, var slotId: String?) : UseCase() {

        override fun execute(): Observable<Result> {
            // Unlike the other use cases, this one opens its Realm inside execute, so each call
            // gets and closes its own instance.
            val realm = getRealm()
            try {
                var item :Item? = Item()
                item?.type = "null_"


                when (itemsType) {
                    1 -> {
                        // Reads index + 1, skipping "null_" and "recent_" slots just as NextButton
                        // does for stage 1.
                        val slot = getSlot(currentIndex + 1, collectionId, realm)
                        if (slot != null && slot.type != "null_" && slot.type != "recent_") {
                            return Observable.just(Success(slot.stage1Item))
                        }
                    }
                    2 -> {
                        val slot = getSlot(currentIndex + 1, collectionId, realm)
                        if (slot != null && slot.type != "null_") {
                            return Observable.just(Success(slot.stage2Item))
                        }
                    }
                    3 -> {

                        val list = getItemsList(slotId, realm)

                        if ( list != null && currentIndex + 1 < list.size) {
                            return Observable.just(Success(list[currentIndex+ 1]))
                        }

                    }
                }

                // Fallback placeholder when the next position has no usable item or itemsType is
                // not 1 to 3.
                return Observable.just(Success(item!!))
            } finally {
                realm.close()
            }
        }

        data class Success(val item: Item): SuccessResult()

        class Error(error: Throwable):ErrorResult(error)
    }

    /**
     * A singleton with no state, so every execute call does the same thing.
     */
    object UnbindView : UseCase() {
        override fun execute(): Observable<Result> {
            // Gets a default Realm and closes it in the same call, then completes without emitting
            // anything.
            getRealm().close()
            return Observable.empty()
        }

    }
}
