/*
 * Holds the activity and coordinator only through weak references, so each method first checks
 * that they still exist and does nothing once either is gone. All subscriptions go into one
 * CompositeDisposable, which release empties.
 */
package base

import app.state.AppCoordinator
import app.state.UiEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Joins a base activity to its coordinator: sends the screen's events in and renders the states
 * that come out. A dismissed state closes the screen.
 */
class ViewControllerHelper(private val host: WeakReference<BaseActivity>, private val coordinator: WeakReference<AppCoordinator>) {
    private val disposables = CompositeDisposable()

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    fun attachViews(viewsProvider: ViewsProvider) {
        val activity = host.get() ?: return
        activity.setupViews()
        for (events in activity.createViewsList()) {
            @Suppress("UNCHECKED_CAST")
            disposables.add((events as Observable<UiEvent>).subscribe { fireEvent(it) })
        }
        // If the coordinator is already gone, the event subscriptions above stay in place but no
        // states are rendered.
        val states = coordinator.get()?.states() ?: return
        // States are moved to the main thread before rendering, and an error ends the stream and
        // goes to onError.
        disposables.add(states.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { if (it.isDismissed) activity.finish() else activity.onStateChanged(it) }, { activity.onError(it) }))
    }

    fun fireEvent(event: UiEvent) {
        coordinator.get()?.fire(event)
    }

    fun release() {
        // clear disposes every subscription but leaves the container usable, so attachViews can
        // subscribe again later.
        disposables.clear()
    }
}
