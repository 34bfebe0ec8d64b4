/*
 * Hosts the choose-action list as a fragment on top of the base choose-item view controller. It
 * names its injector holder class, builds a Dagger injector from AppModule and
 * ChooseActionModuleCoordinator with itself as the view, and injects itself with that injector.
 * loadItems generates the action items away from the main thread. LoadTask wraps that work in a
 * Completable, which runs on the computation scheduler and has its outcome observed on the main
 * thread.
 */
package org.welvitra.recentappswitcher.setItems.chooseAction

import android.content.Context
import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.lang.ref.WeakReference
import org.welvitra.recentappswitcher.Utility
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.welvitra.recentappswitcher.dagger.app.AppModule

class ChooseActionFragmentViewControll : BaseChooseItemFragmentViewControll<ChooseActionCoordinator, ChooseActionInjector, ChooseActionInjectorHolder>() {

    override fun getInjectorHolderClass(): Class<ChooseActionInjectorHolder> {
        return ChooseActionInjectorHolder::class.java
    }

    override fun loadItems() {
        // The activity is held through a WeakReference, so the background work does not keep it
        // strongly reachable.
        val loadTask = LoadTask(WeakReference<Context>(activity), null)

        val disposable= loadTask.excute()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { error -> handleError(error) })

        // Registered with addToAutoDispose instead of being stored.
        addToAutoDispose(
                disposable
        )
    }

    companion object {
        class LoadTask(val contextWeakReference: WeakReference<Context>, val loadItemsOkSubject: PublishProcessor<Any>?) {
            fun excute(): Completable {
                // fromAction defers the work until subscription, so Realm is not touched until
                // loadItems subscribes on the computation scheduler.
                return Completable.fromAction {


                    // The Realm is opened on the thread that runs the action and closed in
                    // finally, so it is released even when generateActionItems throws.
                    val realm1 = Realm.getDefaultInstance()
                    try {
                        Utility.generateActionItems(realm1, contextWeakReference)
                    } finally {
                        realm1.close()
                    }
                }
            }
        }
    }

    override fun handleError(error: Throwable) {

    }



    override fun getInjector(bundle: Bundle): ChooseActionInjector {
        return DaggerChooseActionInjector.builder()
                .appModule(AppModule(activity!!))
                .chooseActionModuleCoordinator(ChooseActionModuleCoordinator(this))
                .build()
    }

    override fun inject(injector: ChooseActionInjector) {
        injector.inject(this)
    }
}
