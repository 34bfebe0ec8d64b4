/*
 * Fragment for choosing a contact. It builds its Dagger component, injects itself, and loads
 * contacts only when READ_CONTACTS is granted. If the permission is missing, it emits on
 * needContactPermissionSJ and reads nothing.
 */
package org.welvitra.recentappswitcher.setItems.chooseContact

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import org.welvitra.recentappswitcher.base.ContactLoader
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.welvitra.recentappswitcher.dagger.app.AppModule

class ChooseContactFragmentViewControll : BaseChooseItemFragmentViewControll<ChooseContactCoordinator, ChooseContactInjector, ChooseContactInjectorHolder>() {

    override val injectorHolderClass = ChooseContactInjectorHolder::class.java

    override fun loadItems() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            val loader = ContactLoader(requireActivity().applicationContext)
            // Uses loader id 0 with no arguments, and the ContactLoader serves as the callbacks.
            // The LoaderManager reuses an existing loader with that id instead of creating a
            // second one.
            loaderManager.initLoader(0, null, loader)
        } else {
            needContactPermissionSJ.onNext(Irrelevant.INSTANCE)
        }
    }

    override fun getInjector(bundle: Bundle): ChooseContactInjector {
        // The module receives this fragment, and its adapter provider calls requireActivity on it,
        // so the fragment must be attached whenever the adapter is provided.
        return DaggerChooseContactInjector.builder().appModule(AppModule(requireActivity()))
                .chooseContactModuleCoordinator(ChooseContactModuleCoordinator(this)).build()
    }

    override fun inject(injector: ChooseContactInjector) {
        injector.inject(this)
    }

    override fun handleError(error: Throwable) {
    }

    enum class Irrelevant {
        INSTANCE
    }

}
