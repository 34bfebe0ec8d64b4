/*
 * Maps the choose-app screen's events to work items for the base composer. Search and
 * view-creation events become ChooseAppUseCase queries, and unbinding becomes the base UnbindView
 * use case. Clicks, current-item changes and both permission events carry no query and are wrapped
 * directly as JustResult values. Each branch filters the shared event stream by class.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp

import com.example.architecture.UseCase
import com.example.component.JustResult
import io.reactivex.Observable
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEvent
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.ContectPemissionGranted
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChange
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClick
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClickResult
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChangeResult
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermission
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermissionResult
import org.welvitra.recentappswitcher.base.baseChooseItem.PermissionGrantedResult
import org.welvitra.recentappswitcher.base.baseChooseItem.SearchApp
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase
import org.welvitra.recentappswitcher.base.baseChooseItem.UnbindView
import org.welvitra.recentappswitcher.base.baseChooseItem.ViewCreate

class ChooseAppEventComposer: BaseChooseItemEventComposer() {
    /**
     * Every branch is derived from the same events observable by ofType. An event of a class with
     * no branch here is therefore not turned into any use case.
     */
    override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {
        val searchAppEvent = events.ofType(SearchApp::class.java)
                .map { ChooseAppUseCase.SearchApp(it.string) }
        val viewCreateEvent = events.ofType(ViewCreate::class.java)
                .map { ChooseAppUseCase.ViewCreate }
        val itemClickEvent = events.ofType(ItemClick::class.java)
                .map { JustResult(ItemClickResult(it.item)) }
        val currentItemChange = events.ofType(CurrentItemChange::class.java)
                .map { JustResult(CurrentItemChangeResult(it.item)) }
        val contectPemissionGranted = events.ofType(ContectPemissionGranted::class.java)
                .map { JustResult(PermissionGrantedResult) }
        val needPermission = events.ofType(NeedPermission::class.java)
                .map { JustResult(NeedPermissionResult) }
        val unbindView = events.ofType(UnbindView::class.java)
                .map { BaseChooseItemUseCase.UnbindView }

        // All seven streams are returned together, so a new event type needs its own branch added
        // to this list.
        return arrayListOf(searchAppEvent, viewCreateEvent, itemClickEvent, currentItemChange, contectPemissionGranted, needPermission, unbindView)
    }
}
