/*
 * Builds Realm queries for items whose type is "action_", sorted by label, and wraps them as use
 * cases for the choose-item screen. ViewCreate loads every action, while SearchApp narrows the
 * list with a case-insensitive label match. Each use case hands its async results to a
 * ResultsOnBus through follow, then emits one success result. If the query gives back null, it
 * completes without emitting.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction

import android.text.TextUtils
import com.example.architecture.Result
import com.example.architecture.UseCase
import io.reactivex.Observable
import io.realm.Case
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase
import org.welvitra.recentappswitcher.model.Item

class ChooseActionUseCase: BaseChooseItemUseCase () {
    /**
     * Because ViewCreate is a singleton object, every view creation shares this one bus.
     */
    object ViewCreate: UseCase() {
        private val bus = ResultsOnBus()

        override fun execute(): Observable<Result> {
            val itemRealmResult = getItemRealmResult()
            return itemRealmResult?.let {
                bus.follow(it)
                Observable.just(BaseViewCreateResult.Success(it))
            } ?: Observable.empty()

        }

    }

    data class SearchApp(val stringSearch: String): UseCase() {
        companion object {
            /**
             * A new SearchApp is built for each search, so the bus sits in the companion and all
             * searches share it.
             */
            private val bus = ResultsOnBus()
        }

        override fun execute(): Observable<Result> {
            val itemReaimSearch = getItemReaimSearch(stringSearch)
            return itemReaimSearch?.let {
                bus.follow(it)
                Observable.just(BaseChooseItemUseCase.BaseSearchAppResult.Success(it))
            } ?: Observable.empty()


        }

    }

    companion object {
        fun getItemRealmResult() = realm.where(Item::class.java)
                .equalTo("type", "action_")
                .findAllSortedAsync("label")

        /**
         * When the search text is empty, the query falls back to the full sorted action list, so
         * clearing the search box shows every action again.
         */
        fun getItemReaimSearch(stringSearch: String) = if (TextUtils.isEmpty(stringSearch))
            realm.where(Item::class.java)
                    .equalTo("type", "action_")
                    .findAllSortedAsync("label")
        else realm.where(Item::class.java)
                .equalTo("type", "action_")
                .contains("label", stringSearch, Case.INSENSITIVE)
                .findAllSortedAsync("label")
    }

}
