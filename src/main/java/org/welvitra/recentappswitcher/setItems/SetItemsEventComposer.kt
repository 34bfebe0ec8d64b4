/*
 * Turns the set-items screen's event stream into a list of use-case streams, one per event type.
 * Each stream adds the screen's item type, collection id and slot id to the event's own data, so
 * every use case knows which slot it targets.
 */
package org.welvitra.recentappswitcher.setItems

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase
import com.example.component.JustResult
import io.reactivex.Observable

class SetItemsEventComposer(private val itemType: Int,
                            private val itemIndex: Int,
                            private val collectionId: String?,
                            private val slotId: String?) : BaseEventComposer<SetItemsEvent>() {
    
    /**
     * Each entry filters one event subtype with ofType and maps it, so an event type with no entry
     * here produces no action. OkButton uses no SetItemsUseCase; it is wrapped directly as a
     * JustResult of OkButtonResult.
     */
    override fun toActionObservable(events: Observable<SetItemsEvent>): ArrayList<Observable<out UseCase>> {

        return arrayListOf(

                events.ofType(SetCurrentItem::class.java)
                .map {
                    SetItemsUseCase.SetCurrentItems(it.item, it.current, itemType, collectionId, slotId)
                },

                events.ofType(CurrentItemFist::class.java)
                .map {
                    SetItemsUseCase.CurrentFist(it.current, itemType, collectionId, slotId)
                },

                events.ofType(NextButton::class.java)
                .map {
                    SetItemsUseCase.NextButton(it.current, itemType, collectionId, slotId)
                },

                events.ofType(PreviousButton::class.java)
                .map {
                    SetItemsUseCase.PreviousItem(it.current, itemType, collectionId, slotId)
                },

                events.ofType(OkButton::class.java)
                        .map { JustResult(OkButtonResult) },

                events.ofType(UnbindView::class.java)
                        .map { SetItemsUseCase.UnbindView }
        )

    }

}
