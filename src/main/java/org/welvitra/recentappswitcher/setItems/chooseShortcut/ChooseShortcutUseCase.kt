/*
 * Use cases for the shortcut picker. Each one emits a single fixed base result through
 * Observable.just and then completes.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcut

import com.example.architecture.Result
import com.example.architecture.UseCase

import io.reactivex.Observable

import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase

class ChooseShortcutUseCase {
    object ViewCreate: UseCase() {
        override fun execute(): Observable<Result> = Observable.just(BaseChooseItemUseCase.BaseViewCreateResult.SetAdapterEmpty)
    }

    data class SearchApp(val stringSearch: String): UseCase() {
        override fun execute(): Observable<Result> = Observable.just(BaseChooseItemUseCase.BaseSearchAppResult.SetAdapterEmpty)
    }
}
