/*
 * Turns the choose-action screen's raw view events into the list of streams that the base event
 * composer consumes. Each event type is picked out with ofType and mapped on its own. View
 * creation and search become ChooseActionUseCase values, and unbind becomes the shared base
 * UnbindView use case. Item click, current item change, permission granted and need-permission
 * events skip use cases and are wrapped in JustResult around their matching result objects.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction

import com.example.architecture.UseCase
import com.example.component.JustResult
import io.reactivex.Observable
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEvent
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemEventComposer
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemUseCase
import org.welvitra.recentappswitcher.base.baseChooseItem.ContectPemissionGranted
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChange
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClick
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClickResult
import org.welvitra.recentappswitcher.base.baseChooseItem.CurrentItemChangeResult
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermission
import org.welvitra.recentappswitcher.base.baseChooseItem.NeedPermissionResult
import org.welvitra.recentappswitcher.base.baseChooseItem.PermissionGrantedResult
import org.welvitra.recentappswitcher.base.baseChooseItem.SearchApp
import org.welvitra.recentappswitcher.base.baseChooseItem.UnbindView
import org.welvitra.recentappswitcher.base.baseChooseItem.ViewCreate

class ChooseActionEventComposer : BaseChooseItemEventComposer() {

    override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {

        // ViewCreate carries no data, so every ViewCreate event maps to the same
        // ChooseActionUseCase.ViewCreate object.
        val viewCreate = events.ofType(ViewCreate::class.java)
                .map{ ChooseActionUseCase.ViewCreate}

        // The event's search text is passed unchanged into the use case; an empty string is not
        // filtered out here.
        val searchApp = events.ofType(SearchApp::class.java)
                .map{ ChooseActionUseCase.SearchApp(it.string)}


        // The clicked item is placed into ItemClickResult as is, with no use case between the
        // event and its result.
        val itemClickResult = events.ofType(ItemClick::class.java)
                .map{ JustResult(ItemClickResult(it.item))}

        val currentAppChangeResult = events.ofType(CurrentItemChange::class.java)
                .map{ JustResult(CurrentItemChangeResult(it.item))}

        // Neither permission event carries data forward, so each maps to a JustResult around one
        // shared result object.
        val permissionGrantedResult = events.ofType(ContectPemissionGranted::class.java)
                .map{ JustResult(PermissionGrantedResult)}

        val needPermissionResult = events.ofType(NeedPermission::class.java)
                .map{ JustResult(NeedPermissionResult)}

        val unbindView = events.ofType(UnbindView::class.java)
                .map{ BaseChooseItemUseCase.UnbindView}

        // An event whose type matches none of the ofType filters above produces nothing in any of
        // these streams.
        return arrayListOf(
                viewCreate,
                searchApp,

                itemClickResult,
                currentAppChangeResult,
                permissionGrantedResult,
                needPermissionResult,

                unbindView
        )
    }
}
