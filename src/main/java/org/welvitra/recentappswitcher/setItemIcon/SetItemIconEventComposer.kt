package org.welvitra.recentappswitcher.setItemIcon

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase
import io.reactivex.Observable

/**
 * Maps the screen's events to its use cases: a picked icon is stored for the item's state (or for
 * the folder), and unbinding closes the screen's Realm. The loaded icons go straight to the
 * adapter, on the thread that fired them, and start no use case.
 */
class SetItemIconEventComposer(
        private val itemId: String?,
        private val folderId: String?,
        private val itemState: Int,
        private val drawableAdapter: DrawableAdapter
) : BaseEventComposer<SetItemIconEvent>() {
    override fun toActionObservable(events: Observable<SetItemIconEvent>): ArrayList<Observable<out UseCase>> = arrayListOf(
            events.ofType(ItemClick::class.java)
                    .map { SetItemIconUseCase.ItemClick(it.bitmapInfo, itemId, itemState, folderId) },
            events.ofType(UnbindView::class.java)
                    .map { SetItemIconUseCase.UnbindView },
            events.ofType(LoadAllItemOk::class.java)
                    .flatMap {
                        drawableAdapter.updateData(it.arrayList)
                        Observable.empty<UseCase>()
                    }
    )
}
