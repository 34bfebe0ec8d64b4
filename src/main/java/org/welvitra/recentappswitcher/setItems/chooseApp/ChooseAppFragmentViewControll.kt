/*
 * Adds a Realm item for each installed app that is not already stored, working off the main
 * thread, and wires the choose-app fragment into Dagger. loadItems wraps Loadstask in a
 * Completable that runs on the computation scheduler and is observed on the main thread. The
 * subscription is registered with addToAutoDispose, and errors are forwarded to handleError. Each
 * child-fragment attach calls the base class's loadAll. getInjector builds the component from an
 * AppModule and a ChooseAppModuleCoordinator bound to this fragment, and inject hands the fragment
 * to that component.
 */
package org.welvitra.recentappswitcher.setItems.chooseApp

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import io.realm.Realm
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import org.welvitra.recentappswitcher.Utility
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.welvitra.recentappswitcher.dagger.app.AppModule
import org.welvitra.recentappswitcher.model.Item

class ChooseAppFragmentViewControll : BaseChooseItemFragmentViewControll<ChooseAppCoordinator, ChooseAppInjector, ChooseAppInjectorHolder>() {
    override val injectorHolderClass: Class<ChooseAppInjectorHolder> = ChooseAppInjectorHolder::class.java

    override fun loadItems() {
        activity!!.let {

            // The task gets the package manager only through a WeakReference. The success callback
            // is empty, so only failures are acted on.
            addToAutoDispose(Loadstask(WeakReference(it.packageManager)).excute()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({  }, { error -> handleError(error) }))


        }
    }

    companion object {
        // Stores every installed app that is not yet in Realm as an app item.
        class Loadstask(val packageManagerWeakReference: WeakReference<PackageManager>) {
            fun excute(): Completable = Completable.fromAction {
                // Realm instances are tied to the thread that opens them, so this one is opened
                // inside the action on the worker thread. The finally block closes it even when
                // loading throws.
                val realmInBackgroundThread = Realm.getDefaultInstance()
                try {
                // get()!! throws if the package manager has already been collected. That fails the
                // Completable, and the error goes to handleError on the main thread.
                val installedApps = Utility.getInstalledApps(packageManagerWeakReference.get()!!)
                for (app in installedApps) {
                    // Items are keyed by the id derived from the package name. An app whose id is
                    // already stored is skipped, so a second run with no new installs opens no
                    // transaction at all.
                    val itemId = Utility.createAppItemId(app.packageName)
                    val previous = realmInBackgroundThread
                            .where(Item::class.java)
                            .equalTo("itemId", itemId)
                            .findFirst()
                    if (previous != null) continue

                    // Each new app gets its own transaction. Insert errors are caught and logged
                    // inside it, so one failing app does not stop the loop or undo earlier apps.
                    realmInBackgroundThread.executeTransaction { realm ->
                        val item = Item()
                        // The "app_" type is the value every query in ChooseAppUseCase filters on.
                        item.type = "app_"
                        item.itemId = itemId
                        item.packageName = app.packageName
                        // The label is resolved through the package manager at insert time. A
                        // later change to the app's label is not picked up, because existing ids
                        // are skipped.
                        item.label = app.applicationInfo.loadLabel(packageManagerWeakReference.get()!!).toString()
                        try {
                            realm.copyToRealm(item)
                        } catch (exception: Exception) {
                            Log.e("LoadAppsTask", "execute: error when insert app shortcut")
                        }
                    }
                }
                } finally {
                    realmInBackgroundThread.close()
                }
            }
        }
    }

    override fun handleError(error: Throwable) {
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        loadAll()
    }


    override fun getInjector(bundle: Bundle): ChooseAppInjector {
        return DaggerChooseAppInjector.builder()
                .appModule(AppModule(activity!!))
                .chooseAppModuleCoordinator(ChooseAppModuleCoordinator(this))
                .build()
    }

    override fun inject(injector: ChooseAppInjector) {
        injector.inject(this)
    }



}
