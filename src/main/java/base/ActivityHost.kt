package base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import app.state.ItemModel

/**
 * The injection side of a screen: builds its injector and keeps it in a ContentHolder, so a
 * recreated activity gets the same injector and coordinator.
 */
interface ActivityHost {
    fun createInjector(bundle: Bundle?): ItemModel

    fun inject(injector: ItemModel)

    fun getPresenterClass(): Class<*>

    fun setViewsListener(viewsListener: ContentHolder)

    fun initFragmentHelper(fragment: FragmentActivity, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val holder = ViewModelProviders.of(fragment).get(getPresenterClass() as Class<ContentHolder>)
        // Built once per holder; later calls ignore the bundle.
        val injector = holder.injector ?: createInjector(savedInstanceState ?: Bundle.EMPTY)
        holder.injector = injector
        inject(injector)
        setViewsListener(holder)
    }
}
