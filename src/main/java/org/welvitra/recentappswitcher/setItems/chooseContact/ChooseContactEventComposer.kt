/*
 * Turns the contact screen's UI events into work for the shared choose-item pipeline. Each event
 * type gets its own stream through ofType. Search and view creation become contact-specific use
 * cases. Clicks, current-item changes and the two permission outcomes are wrapped in JustResult,
 * so they go to the result side without further work. Unbinding reuses the base UnbindView use
 * case. Events of any other type produce nothing here.
 */
package org.welvitra.recentappswitcher.setItems.chooseContact

import com.example.architecture.UseCase
import com.example.component.JustResult
import io.reactivex.Observable
import java.util.ArrayList
import kotlin.collections.arrayListOf
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEvent
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase
import org.welvitra.recentappswitcher.base.baseChooseItem.ContectPemissionGranted
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChange
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChangeResult
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClick
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClickResult
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermission
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermissionResult
import org.welvitra.recentappswitcher.base.baseChooseItem.PermissionGrantedResult
import org.welvitra.recentappswitcher.base.baseChooseItem.SearchApp
import org.welvitra.recentappswitcher.base.baseChooseItem.UnbindView
import org.welvitra.recentappswitcher.base.baseChooseItem.ViewCreate

class ChooseContactEventComposer : BaseChooseItemEventComposer() {
    /**
     * Returns one observable per handled event type instead of one merged stream. ofType also lets
     * subclasses through, so an event reaches more than one entry only if these event classes
     * inherit from one another.
     */
    override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(SearchApp::class.java)
                        .map { ChooseContactUseCase.SearchApp(it.string) as UseCase },

                events.ofType(ViewCreate::class.java)
                        .map { ChooseContactUseCase.ViewCreate as UseCase },

                events.ofType(ItemClick::class.java)
                        .map { JustResult(ItemClickResult(it.item)) },

                events.ofType(CurrentItemChange::class.java)
                        .map { JustResult(CurrentItemChangeResult(it.item)) },

                events.ofType(ContectPemissionGranted::class.java)
                        .map { JustResult(PermissionGrantedResult) },

                events.ofType(NeedPermission::class.java)
                        .map { JustResult(NeedPermissionResult) },

                events.ofType(UnbindView::class.java)
                        .map { BaseChooseItemUseCase.UnbindView }
        )
    }
}
