/*
 * Shows the icons as a four-column grid and turns a tap into a stored choice. bindView loads the
 * icons off the main thread and fires them as LoadAllItemOk, which the composer hands to the
 * adapter. Each adapter click becomes an ItemClick, and render closes the activity once the state
 * reports it. The item id, folder id and item state reach the use cases through getInjector.
 */
package org.welvitra.recentappswitcher.setItemIcon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.welvitra.recentappswitcher.IconPackManager
import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.base.viewControll.BaseActivity
import org.welvitra.recentappswitcher.base.viewControll.BaseViewsProvider
import org.welvitra.recentappswitcher.dagger.app.AppModule

/**
 * Chooses the icon of an item (for one of its states) or of a folder slot: the app's built-in
 * icons, then those of the given icon pack, as a grid. A pick is stored and the screen closes.
 */
class SetItemIconViewControll : BaseActivity<SetItemIconViewState, SetItemIconCoordinator, SetItemIconEvent,
        SetItemIconInjector, SetItemIconInjectorHolder>() {

    /**
     * Set by inject(injector); as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adapter: DrawableAdapter

    override val injectorHolderClass: Class<SetItemIconInjectorHolder> = SetItemIconInjectorHolder::class.java

    override fun getLayoutRes(): Int = R.layout.set_item_icon

    /**
     * A null bundle falls back to an empty one, so both ids are then null and the item state is 0;
     * the keys match those newIntent writes.
     */
    override fun getInjector(bundle: Bundle?): SetItemIconInjector {
        val extras = bundle ?: Bundle.EMPTY
        return DaggerSetItemIconInjector.builder()
                .appModule(AppModule(applicationContext))
                .setItemIconModuleCoordinator(SetItemIconModuleCoordinator(extras.getString(ITEM_ID),
                        extras.getString(FOLDER_ID), this, extras.getInt(ITEM_STATE)))
                .build()
    }

    override fun inject(injector: SetItemIconInjector) {
        injector.inject(this)
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        val list = findViewById<RecyclerView>(R.id.set_item_icon_list)
        list.layoutManager = GridLayoutManager(this, 4)
        list.adapter = adapter
        val iconPackPackage = intent.getStringExtra(ICON_PACK_PACKAGE)
        // Resource and icon pack reads run on the io scheduler, and the list arrives on the main
        // thread, where fireEvent hands it to the composer and so to the adapter.
        addToAutoDispose(Observable.fromCallable { loadIcons(iconPackPackage) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { fireEvent(LoadAllItemOk(it)) })
    }

    /**
     * Each click carries the tapped BitmapInfo; the composer adds the item id, item state and
     * folder id to build the use case.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out SetItemIconEvent>> =
            arrayListOf(adapter.onItemClick().toObservable().map { ItemClick(it) })

    /**
     * Any state without itemClick leaves the grid open.
     */
    override fun render(state: SetItemIconViewState) {
        if (state.itemClick) finish()
    }

    override fun unbindView() {
        fireEvent(UnbindView)
        super.unbindView()
    }

    /** The built-in icons, then the icon pack's (when it is installed and can be read). */
    private fun loadIcons(iconPackPackage: String?): ArrayList<BitmapInfo> {
        val icons = ArrayList<BitmapInfo>()
        val builtIn = resources.obtainTypedArray(R.array.set_item_icon_built_in)
        // Each array entry is a drawable resource id, and its entry name becomes the icon's name.
        for (i in 0 until builtIn.length()) {
            val id = builtIn.getResourceId(i, 0)
            icons.add(BitmapInfo(resources, id, resources.getResourceEntryName(id)))
        }
        builtIn.recycle()
        if (iconPackPackage != null) {
            val manager = IconPackManager()
            manager.setContext(this)
            // A package the manager cannot load gives null here, and a pack without resources adds
            // nothing either; both leave only the built-in icons.
            val pack = manager.getInstance(iconPackPackage)
            val packResources = pack?.resources
            if (pack != null && packResources != null) {
                for (name in pack.drawableNames) {
                    // getIdentifier returns 0 for a name with no drawable in the pack, and such
                    // names are skipped: of three names with one missing, two pack icons follow
                    // the built-ins.
                    val id = packResources.getIdentifier(name, "drawable", iconPackPackage)
                    if (id != 0) icons.add(BitmapInfo(packResources, id, name))
                }
            }
        }
        return icons
    }

    companion object {
        private const val ITEM_ID = "itemId"
        private const val FOLDER_ID = "folderId"
        private const val ICON_PACK_NAME = "iconPackName"
        private const val ICON_PACK_PACKAGE = "iconPackPackage"
        private const val ITEM_STATE = "itemState"

        /**
         * Either id may be null; getInjector reads the ids and state back, and bindView reads the
         * icon pack package.
         */
        fun newIntent(itemId: String?, folderId: String?, context: Context, iconPackName: String?,
                      iconPackPackage: String?, itemState: Int): Intent {
            return Intent(context, SetItemIconViewControll::class.java)
                    .putExtra(ITEM_ID, itemId)
                    .putExtra(FOLDER_ID, folderId)
                    .putExtra(ICON_PACK_NAME, iconPackName)
                    .putExtra(ICON_PACK_PACKAGE, iconPackPackage)
                    .putExtra(ITEM_STATE, itemState)
        }
    }
}
