/*
 * ViewModel that keeps an injector across recreation and, when cleared, destroys its coordinator
 * and drops the reference.
 */
package org.welvitra.recentappswitcher.base.viewControll

import androidx.lifecycle.ViewModel
import com.example.architecture.BaseCoordinator
import com.example.architecture.Injector

abstract class InjectorHolder<P : BaseCoordinator<*, *, *>, C: Injector<*, out P>>: ViewModel() {
    var injector: C? = null

    override fun onCleared() {
        injector?.coordinator?.destroy()
        injector = null
        super.onCleared()
    }
}
