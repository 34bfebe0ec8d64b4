/*
 * Turns the chooser's view events into use cases for the shortcut screen. Each event class gets
 * its own ofType-filtered stream. Searches, view creation and unbinding become use cases, while
 * clicks, item changes and permission events are wrapped in JustResult so their result passes
 * through unchanged. An event of any class not listed lands in none of the streams.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcut

import com.example.architecture.UseCase
import com.example.component.JustResult

import io.reactivex.Observable

import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEvent
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.ContectPemissionGranted
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChange
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChangeResult
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClick
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClickResult
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermission
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermissionResult
import org.welvitra.recentappswitcher.base.baseChooseItem.PermissionGrantedResult
import org.welvitra.recentappswitcher.base.baseChooseItem.SearchApp
import org.welvitra.recentappswitcher.base.baseChooseItem.ShortCutClickLoad
import org.welvitra.recentappswitcher.base.baseChooseItem.ShortcutClick
import org.welvitra.recentappswitcher.base.baseChooseItem.UnbindView
import org.welvitra.recentappswitcher.base.baseChooseItem.ViewCreate

class ChooseShortcutEventComposer() : BaseChooseItemEventComposer() {

    /**
     * Returns eight streams, one per event class; because ofType matches by instance, an event
     * that is an instance of several listed classes would appear in each matching stream.
     */
    override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {
        // Payloads are passed along as they are: resolveInfo, the search string and the item. The
        // two permission events carry nothing forward and map to the same result value each time.
        // ViewCreate maps to the ChooseShortcutUseCase object, and UnbindView to the shared
        // BaseChooseItemUseCase one rather than a shortcut-specific use case.
        return arrayListOf(
                events
                        .ofType(ShortcutClick::class.java)
                        .map { JustResult(ShortCutClickLoad(it.resolveInfo)) }
                ,
                events
                        .ofType(SearchApp::class.java)
                        .map { ChooseShortcutUseCase.SearchApp(it.string) }
                ,
                events
                        .ofType(ViewCreate::class.java)
                        .map { ChooseShortcutUseCase.ViewCreate }
                ,
                events
                        .ofType(ItemClick::class.java)
                        .map { JustResult(ItemClickResult(it.item)) }
                ,
                events
                        .ofType(CurrentItemChange::class.java)
                        .map { JustResult(CurrentItemChangeResult(it.item)) }
                ,
                events
                        .ofType(ContectPemissionGranted::class.java)
                        .map { JustResult(PermissionGrantedResult) }
                ,
                events
                        .ofType(NeedPermission::class.java)
                        .map { JustResult(NeedPermissionResult) }
                ,
                events
                        .ofType(UnbindView::class.java)
                        .map { BaseChooseItemUseCase.UnbindView }
        )
    }
}
