package org.welvitra.recentappswitcher.base.viewControll

import com.example.architecture.BaseCoordinator
import com.example.architecture.Event
import com.example.architecture.ViewController
import com.example.architecture.ViewState
import com.example.architecture.ViewsProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Joins a view controller to its coordinator while the view is bound: states go to render, the
 * view's events go to the coordinator. Weak references, so the coordinator (which outlives the
 * activity) never holds the view.
 */
class ViewControllerHelper<S : ViewState, E : Event, VP : ViewsProvider>(
        private val view: WeakReference<out ViewController<S, E, VP>>,
        private val coordinator: WeakReference<out BaseCoordinator<S, E, *>>) {

    private val disposables = CompositeDisposable()

    fun bindView(viewsProvider: VP) {
        val controller = view.get() ?: return
        coordinator.get()?.let { addToAutoDispose(it.states().subscribe { state -> view.get()?.render(state) }) }
        addToAutoDispose(Observable.merge(controller.mapViewEventsToObservables()).subscribe { fireEvent(it) })
    }

    fun unbindView() {
        disposables.clear()
    }

    fun fireEvent(event: E) {
        coordinator.get()?.fireEvent(event)
    }

    fun addToAutoDispose(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }
}
