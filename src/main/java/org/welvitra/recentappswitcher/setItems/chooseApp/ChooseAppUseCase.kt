/*
 * Use cases for the choose-app list. ViewCreate queries every item of type "app_", and SearchApp
 * filters those items by label. Both run an async query sorted by label on
 * BaseChooseItemUseCase.realm, register the results with a ResultsOnBus through follow, and emit a
 * single Success result that wraps them. If the query yields null, they complete without emitting.
 * ViewCreate keeps a private bus of its own, while every SearchApp instance shares searchBus.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp

import android.text.TextUtils

import com.example.architecture.Result
import com.example.architecture.UseCase

import io.reactivex.Observable
import io.realm.Case
import io.realm.RealmResults

import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase
import org.welvitra.recentappswitcher.model.Item

class ChooseAppUseCase {
    object ViewCreate : UseCase() {
        private val bus = BaseChooseItemUseCase.ResultsOnBus()

        override fun execute(): Observable<Result> {

            return itemRealmResult?.let { results ->
                bus.follow(results)
                Observable.just(BaseChooseItemUseCase.BaseViewCreateResult.Success(results))
            }?: Observable.empty()
        }

    }

    data class SearchApp(val stringSearch: String) : UseCase() {
        override fun execute(): Observable<Result> {
            // The label match is a case-insensitive "contains", with results sorted by label. Each
            // call replaces the change listener of the previous search.
            return getItemReaimSearch(stringSearch)?.let { results ->
                searchBus.follow(results)
                Observable.just(BaseChooseItemUseCase.BaseSearchAppResult.Success(results))
            }?: Observable.empty()
        }

    }


    companion object {

        private val searchBus = BaseChooseItemUseCase.ResultsOnBus()

        /**
         * An empty search string returns all app items, the same as itemRealmResult. A term like
         * "cam" matches labels such as "Camera" and "Webcam".
         */
        fun getItemReaimSearch(stringSearch: String): RealmResults<Item>? {
            if (TextUtils.isEmpty(stringSearch)) {
                return BaseChooseItemUseCase.realm.where(Item::class.java).equalTo("type", "app_").findAllSortedAsync("label")

            } else {
                return BaseChooseItemUseCase.realm.where(Item::class.java)
                        .equalTo("type", "app_")
                        .contains("label", stringSearch, Case.INSENSITIVE)
                        .findAllSortedAsync("label")
            }
        }

        /**
         * The getter runs a new query on each access, so each ViewCreate.execute works on a fresh
         * result set.
         */
        val itemRealmResult: RealmResults<Item>?
            get() {
                return BaseChooseItemUseCase.realm.where(Item::class.java).equalTo("type", "app_").findAllSortedAsync("label")
            }
    }
}
