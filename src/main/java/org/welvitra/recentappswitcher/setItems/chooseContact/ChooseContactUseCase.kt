/*
 * Queries the shared BaseChooseItemUseCase realm for items whose type is "contact_", sorted by
 * label, and serves them as view-creation and search results. Each use case runs its query and
 * registers the live results with a ResultsOnBus so later changes get posted. It then emits one
 * success result wrapping those same results, or completes empty when the query gives null.
 */
package org.welvitra.recentappswitcher.setItems.chooseContact

import android.text.TextUtils

import com.example.architecture.Result
import com.example.architecture.UseCase

import io.reactivex.Observable
import io.realm.Case
import io.realm.RealmResults

import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase
import org.welvitra.recentappswitcher.model.Item

class ChooseContactUseCase {
    companion object {
        /**
         * Held in the companion, so every SearchApp instance, whatever its string, follows through
         * this one bus.
         */
        private val searchBus = BaseChooseItemUseCase.ResultsOnBus()
        /**
         * The query is asynchronous: the returned results may still be empty when handed on, and
         * they fill in once loading finishes.
         */
        fun getItemRealmResult(): RealmResults<Item>? {
            val realm = BaseChooseItemUseCase.realm
            return realm
                    .where(Item::class.java)
                    .equalTo("type", "contact_")
                    .findAllSortedAsync("label")
        }

        fun getItemReaimSearch(stringSearch: String): RealmResults<Item>? {
            val realm = BaseChooseItemUseCase.realm
            // An empty string falls back to the full contact list; otherwise a case-insensitive
            // substring match on label is used, so "jo" matches both "John" and "Major".
            if (TextUtils.isEmpty(stringSearch)) {
                return realm
                        .where(Item::class.java)
                        .equalTo("type", "contact_")
                        .findAllSortedAsync("label")
            } else {
                return realm
                        .where(Item::class.java)
                        .equalTo("type", "contact_")
                        .contains("label", stringSearch, Case.INSENSITIVE)
                        .findAllSortedAsync("label")
            }
        }
    }

    object ViewCreate : UseCase() {
        /**
         * ViewCreate is an object, so this bus is shared by every view creation.
         */
        private val bus = BaseChooseItemUseCase.ResultsOnBus()

        override fun execute(): Observable<Result> {
            val itemRealmResult = getItemRealmResult()
            if (itemRealmResult != null) {
                // Fires on the bus each time the async results change. Updates with no rows are
                // not forwarded; the listener leaves the results of the view created before.
                bus.follow(itemRealmResult)
                return Observable.just(BaseChooseItemUseCase.BaseViewCreateResult.Success(itemRealmResult))
            } else {
                // Completes without emitting, so no success result is produced.
                return Observable.empty()
            }
        }
    }

    data class SearchApp(val stringSearch: String): UseCase() {
        override fun execute(): Observable<Result> {
            val itemReaimSearch = getItemReaimSearch(stringSearch)
            if (itemReaimSearch != null) {
                // Each search's result set posts on the bus; the previous search's stops.
                searchBus.follow(itemReaimSearch)
                return Observable.just(BaseChooseItemUseCase.BaseSearchAppResult.Success(itemReaimSearch))
            } else {
                return Observable.empty()
            }
        }
    }
}
