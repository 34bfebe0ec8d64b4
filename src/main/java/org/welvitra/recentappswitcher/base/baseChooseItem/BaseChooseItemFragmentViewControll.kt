/*
 * Base fragment for picking an item from a list. It turns view input (search text, list clicks,
 * permission results, view creation) into events passed to fireEvent. render then applies each
 * flag set in the returned view state to the adapter, progress bar, contact button and keyboard.
 * setSubjects must be called before setupViews or render touches the two shared processors.
 * Subclasses supply loadItems, which setupViews calls once and render calls again after contact
 * permission is granted.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.architecture.Injector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.realm.RealmResults
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.base.adapter.ItemsListAdapter
import org.welvitra.recentappswitcher.base.viewControll.BaseFragment
import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder
import org.welvitra.recentappswitcher.model.Item
import org.welvitra.recentappswitcher.utils.extensionFunction.onClick

abstract class BaseChooseItemFragmentViewControll<C: BaseChooseItemCoordinator, I: Injector<*, out C>, H: InjectorHolder<out C, I>>:
        BaseFragment<C, BaseChooseItemViewState, BaseChooseItemEvent, I, H>() {

    override val layoutRes: Int = R.layout.choose_app_view
    @Inject protected lateinit var adapter: ItemsListAdapter
    /**
     * Set only through setSubjects; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var setItemSubject: PublishProcessor<Item>
    protected lateinit var currentItemChangeSubject: BehaviorProcessor<Item>
    protected var searchQueryApp = PublishProcessor.create<String>()
    /**
     * Only its first emission matters, because setupViews reads it through take(1) as the latest
     * value for each view creation.
     */
    protected var needContactPermissionSJ = PublishProcessor.create<Any>()
    protected var onViewCreatedSJ = PublishProcessor.create<Any>()

    override fun setupViews() {
        view!!.findViewById<TextView>(R.id.contact_permission).onClick {
            // The request code 121 must match the check in onRequestPermissionsResult, or the
            // grant is never reported.
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE), 121)
        }

        // item click
        addToAutoDispose(adapter.onItemClicked().subscribe { item -> fireEvent(ItemClick(item)) })

        //search app
        addToAutoDispose(searchQueryApp
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { fireEvent(SearchApp(it)) })

        // BehaviorProcessor replays its latest item to new subscribers, so an item set before this
        // line fires CurrentItemChange at once.
        addToAutoDispose(onCurrentItemChange().subscribe { fireEvent(CurrentItemChange(it)) })

        // once the view is created, ask for the contact permission if it was requested at least once
        addToAutoDispose(onViewCreatedSJ
                .withLatestFrom(needContactPermissionSJ.take(1), BiFunction<Any, Any, Boolean> { _, _ -> true })
                .subscribe { fireEvent(NeedPermission) })

        addToAutoDispose(onViewCreatedSJ.subscribe { fireEvent(ViewCreate) })

        //search view
        view!!.findViewById<SearchView>(R.id.search_app_item).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both submit and text change feed the same debounced stream, so within any 50 ms only
            // the last query reaches SearchApp.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchQueryApp.onNext(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchQueryApp.onNext(newText)
                return true
            }

        })

        loadItems()

    }


    /**
     * Each flag is checked on its own, so one state can trigger several updates in this order; for
     * example, resultChange after setAdapter leaves the adapter showing realmResultChange.
     */
    override fun render(state: BaseChooseItemViewState) {
        if (state.setAdapter) {
            setAdapter(state.realmResultItem)
        }
        if (state.resultChange) {
            setProgressBar(false)
            setAdapter(state.realmResultChange)
        }
        if (state.searchApp) {
            setAdapter(state.appList)
        }
        if (state.currentItemChange) {
            // This assumes currentItem is non-null whenever currentItemChange is set; otherwise it
            // throws a NullPointerException.
            setCurrentItem(state.currentItem!!)
        }
        if (state.clickItem) {
            onSetItemToSlot().onNext(state.itemClick)
            hideSoftKeyboard()
        }
        if (state.permissionGranted) {
            showNeedContactButton(false)
            loadItems()
        }
        if (state.needPermission) {
            showNeedContactButton(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, with its processors and adapter, across configuration
        // changes.
        retainInstance = true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emission happens before the RecyclerView is given its adapter and layout manager
        // below.
        onViewCreatedSJ.onNext(Irrelevant.INSTANCE)
        this.view!!.findViewById<RecyclerView>(R.id.list_view).adapter = adapter
        this.view!!.findViewById<RecyclerView>(R.id.list_view).layoutManager = LinearLayoutManager(activity)

    }

    override fun unbindView() {
        super.unbindView()
        fireEvent(UnbindView)
    }


    fun onSetItemToSlot(): PublishProcessor<Item> {
        return setItemSubject
    }

    abstract fun loadItems()

    fun onCurrentItemChange(): BehaviorProcessor<Item> {
        return currentItemChangeSubject
    }

    fun setSubjects(currentItemChangeSubject: BehaviorProcessor<Item>, setItemSubject: PublishProcessor<Item>) {
        this.currentItemChangeSubject = currentItemChangeSubject
        this.setItemSubject = setItemSubject
    }

    fun hideSoftKeyboard() {
        // requireNonNull throws if the fragment has no activity, for example when it is detached.
        val inputMethodManager = Objects.requireNonNull(activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when some view has focus and is attached to a window.
        if (activity!!.currentFocus != null && activity!!.currentFocus!!.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        }

    }

    fun setProgressBar(show: Boolean) {
        // findViewById returns null when the layout has no progress bar; in that case this does
        // nothing.
        if (view!!.findViewById<ProgressBar>(R.id.progress_bar) != null) {
            if (show) {
                view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            } else {
                view!!.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }
    }

    /**
     * A null result is passed straight to updateData.
     */
    fun setAdapter(items: RealmResults<Item>?) {
        adapter.updateData(items)
        view!!.findViewById<RecyclerView>(R.id.list_view).adapter = adapter

    }

    fun setCurrentItem(item: Item) {
        adapter.setCurrentItem(item)
    }

    /**
     * The permission button and the list are shown one at a time: when one is visible, the other
     * is gone.
     */
    fun showNeedContactButton(visible: Boolean) {
        view!!.apply {
            findViewById<TextView>(R.id.contact_permission).visibility = if (visible) View.VISIBLE else View.GONE
            findViewById<RecyclerView>(R.id.list_view).visibility = if (visible) View.GONE else View.VISIBLE
        }

    }

    fun loadAll(){
        // Submitting an empty query calls onQueryTextSubmit, which sends SearchApp with an empty
        // string through the search stream.
        view!!.findViewById<SearchView>(R.id.search_app_item).setQuery("",true)
        view!!.findViewById<SearchView>(R.id.search_app_item).clearFocus()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Stays false if grantResults is empty, which is the case when the request is cancelled.
        var granted = false
        if (requestCode == 121) {
            // Stops at the first denial, so [GRANTED, DENIED] leaves granted false; all results
            // must be granted.
            for (i in grantResults) {
                granted = i == PackageManager.PERMISSION_GRANTED
                if (!granted) break
            }

            if (granted) {
                fireEvent(ContectPemissionGranted)
            }

        }
    }


    /**
     * A single marker value pushed through onViewCreatedSJ.
     */
    enum class Irrelevant {INSTANCE}


}
