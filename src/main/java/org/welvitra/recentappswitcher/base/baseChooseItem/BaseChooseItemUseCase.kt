/*
 * Declares the use cases for choosing an item, backed by the default Realm and a shared event bus.
 * ResultsOnBus keeps at most one followed query at a time. BaseViewCreateResult and
 * BaseSearchAppResult each nest the same three result shapes. UnbindView closes a Realm instance
 * and completes without emitting anything.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase

import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

import org.welvitra.recentappswitcher.android.EventBusMain
import org.welvitra.recentappswitcher.android.RealmResultBus
import org.welvitra.recentappswitcher.model.Item

abstract class BaseChooseItemUseCase{
    companion object {
        /**
         * Each read calls Realm.getDefaultInstance() again, so no instance is stored in the
         * companion.
         */
        val realm: Realm get() = Realm.getDefaultInstance()
    }

    /**
     * Posts each change of the results it follows on the bus while they are not empty. Following
     * a new query's results stops posting those of the query before.
     */
    class ResultsOnBus {
        /**
         * Null until the first follow call.
         */
        private var results: RealmResults<Item>? = null
        /**
         * Kept as one instance so that removeChangeListener in follow can detach exactly the
         * listener added earlier.
         */
        private val listener = RealmChangeListener<RealmResults<Item>> { changed ->
            if (changed.size > 0) {
                EventBusMain.fire(RealmResultBus(changed))
            }
        }

        fun follow(next: RealmResults<Item>) {
            // On the first call results is null, so the ?. skips the removal.
            results?.removeChangeListener(listener)
            results = next
            next.addChangeListener(listener)
        }
    }

    object BaseViewCreateResult : UseCase(){
        /**
         * Success carries the results, SetAdapterEmpty is a payload-free singleton, and Error
         * wraps the throwable.
         */
        data class Success(val item: RealmResults<Item>):SuccessResult()
        object SetAdapterEmpty:SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            TODO("not implemented")
    }

    object BaseSearchAppResult : UseCase(){
        data class Success(val item: RealmResults<Item>):SuccessResult()
        object SetAdapterEmpty:SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =TODO("not implemented")
    }

    object UnbindView : UseCase(){
        override fun execute(): Observable<Result> {
            // Closes the instance returned by the companion getter on this read.
            realm.close()
            // An empty Observable completes at once without emitting any Result.
            return Observable.empty()
        }

    }
}
