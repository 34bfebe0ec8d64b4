/*
 * Contract for attaching an injector to an activity or fragment through a ViewModel holder, so the
 * injector survives configuration changes. Both injectToActivity and injectToFragment fetch the
 * holder for injectorHolderClass. They build an injector from the bundle only when the holder has
 * none, pass it to inject, and then store the holder. The argument-less getInjector() reads that
 * stored holder and throws if neither injection method has run yet.
 */
package org.welvitra.recentappswitcher.base.viewControll

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.example.architecture.BaseCoordinator
import com.example.architecture.Injector

interface InjectionPoint<P : BaseCoordinator<*, *, *>,
        C : Injector<*, out P>,
        out CH : InjectorHolder<out P, C>> {

    val injectorHolderClass: Class<@UnsafeVariance CH>

    var injectorHolder: @UnsafeVariance CH?

    fun getInjector(bundle: Bundle?): C

    fun getInjector(): C = injectorHolder!!.injector!!

    fun inject(injector: C)

    fun injectToActivity(activity: FragmentActivity, androidBundle: Bundle?) {
        val holder = ViewModelProviders.of(activity).get(injectorHolderClass)
        val bundle = androidBundle ?: Bundle.EMPTY
        inject(holder, bundle) {
            activity.finish()
        }
        injectorHolder = holder
    }

    fun injectToFragment(fragment: Fragment, androidBundle: Bundle?) {
        val holder = ViewModelProviders.of(fragment).get(injectorHolderClass)
        val bundle = androidBundle ?: Bundle.EMPTY
        inject(holder, bundle) {
            fragment.activity?.finish()
        }
        injectorHolder = holder
    }

    private fun inject(holder: CH, bundle: Bundle, function: () -> Unit) {
        // A retained holder keeps its injector, so the bundle is read only the first time.
        if (holder.injector == null) {
            holder.injector = getInjector(bundle)
        }

        holder.injector?.let { injector ->
            inject(injector)
        }
    }
}
