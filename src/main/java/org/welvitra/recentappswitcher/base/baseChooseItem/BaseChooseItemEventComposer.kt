/*
 * Splits one stream of choose-item events by concrete class and maps each kind to a use case. Most
 * kinds become JustResult wrappers that carry a result built from the event. App searches and view
 * unbinding instead become dedicated use-case objects. The override returns all the resulting
 * streams as one list.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase
import com.example.component.JustResult
import io.reactivex.Observable
import org.welvitra.recentappswitcher.setItems.chooseAction.ChooseActionUseCase

abstract class BaseChooseItemEventComposer
    :
    BaseEventComposer<BaseChooseItemEvent>() {
    // Every stream filters the same events source with ofType, so an event reaches only the
    // branches whose class it is an instance of; kinds not listed here produce nothing.
    override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {
        val loadShortcutClicks = events
            .ofType(ShortcutClick::class.java)
            .map {
                JustResult(ShortCutClickLoad(it.resolveInfo))
            }
        val searchApps = events
            .ofType(SearchApp::class.java)
            .map {
                // The search text goes unchanged to SearchApp, a use case from the choose-action
                // feature.
                ChooseActionUseCase.SearchApp(it.string)
            }
        val unbindViews = events.ofType(UnbindView::class.java)
            .map {
                // Every UnbindView event maps to the same singleton use case.
                BaseChooseItemUseCase.UnbindView
            }
        val itemClickResults = events
            .ofType(ItemClick::class.java)
            .map {
                JustResult(ItemClickResult(it.item))
            }
        val currentItemChangeResults = events
            .ofType(CurrentItemChange::class.java)
            .map {
                JustResult(CurrentItemChangeResult(it.item))
            }
        // Permission events carry no data, so they map to singleton results.
        val contectPemissionGrantedResults = events
            .ofType(ContectPemissionGranted::class.java)
            .map {
                JustResult(PermissionGrantedResult)
            }
        val needPermissionResults = events
            .ofType(NeedPermission::class.java)
            .map {
                JustResult(NeedPermissionResult)
            }

        return arrayListOf(
            loadShortcutClicks,
            searchApps,
            unbindViews,
            itemClickResults,
            currentItemChangeResults,
            contectPemissionGrantedResults,
            needPermissionResults
        )
    }
}
