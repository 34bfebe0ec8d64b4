package com.example.architecture

import io.reactivex.Observable

interface ViewController<S : ViewState, E : Event, VP : ViewsProvider> {
    fun bindView(viewsProvider: VP)

    fun unbindView()

    /**
     * The view's event streams; while bound, each event goes to the coordinator.
     */
    fun mapViewEventsToObservables(): ArrayList<Observable<out E>>

    fun render(state: S)

    fun viewVisible()

    fun viewInvisible()

    fun handleBackPress(): Boolean

    fun showProgress()

    fun hideProgress()
}
