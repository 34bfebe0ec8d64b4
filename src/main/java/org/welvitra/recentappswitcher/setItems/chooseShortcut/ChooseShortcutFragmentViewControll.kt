/*
 * Lets the user pick an app shortcut. It lists every activity that answers ACTION_CREATE_SHORTCUT
 * and turns each row tap into a ShortcutClick event. When a rendered state reports that click, it
 * launches the chosen activity for a result. The picked ResolveInfo is kept across recreation in
 * the saved-instance bundle. The returned data is turned, using the stored PackageManager and
 * Realm, into an item that is sent on as an ItemClick event.
 */
package org.welvitra.recentappswitcher.setItems.chooseShortcut

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import io.realm.Realm

import javax.inject.Inject

import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.android.AbstractContext
import org.welvitra.recentappswitcher.android.ActivityRequest
import org.welvitra.recentappswitcher.android.ActivityResult
import org.welvitra.recentappswitcher.base.adapter.ShortcutListAdapter
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.welvitra.recentappswitcher.base.baseChooseItem.BaseChooseItemViewState
import org.welvitra.recentappswitcher.base.baseChooseItem.ItemClick
import org.welvitra.recentappswitcher.base.baseChooseItem.ShortcutClick
import org.welvitra.recentappswitcher.dagger.app.AppModule

class ChooseShortcutFragmentViewControll : BaseChooseItemFragmentViewControll<ChooseShortcutCoordinator, ChooseShortcutInjector, ChooseShortcutInjectorHolder>() {
    override fun handleError(error: Throwable) {
    }

    override fun getInjectorHolderClass(): Class<ChooseShortcutInjectorHolder> {
        return ChooseShortcutInjectorHolder::class.java
    }

    @Inject
    lateinit var adapterShortcut: ShortcutListAdapter

    override fun setupViews() {
        super.setupViews()
        // The subscription is registered for auto-disposal so the adapter's click stream ends with
        // the view. Each click becomes a ShortcutClick event, which comes back through render as
        // state.shortcutClick.
        addToAutoDispose(
                adapterShortcut.onItemClicked().subscribe { itemclick -> fireEvent(ShortcutClick(itemclick)) }
        )
    }

    lateinit var mResolveInfo: ResolveInfo

    override fun loadItems() {
        val intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
        // This is the first place packageManager and resolveInfos are set, so handleActivityResult
        // depends on loadItems having run. Flags 0 applies no filter, and an empty query result
        // just leaves the adapter empty.
        packageManager = activityHost.packageManager
        resolveInfos = packageManager.queryIntentActivities(intent, 0)
        adapterShortcut.setData(resolveInfos)
    }

    override fun render(state: BaseChooseItemViewState) {
        super.render(state)
        // view!! requires the fragment's view to exist whenever render runs. The adapter is
        // reattached on every render.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.list_view)
        recyclerView.adapter = adapterShortcut
        if (state.shortcutClick) {
            // resolveInfoItem must be non-null whenever shortcutClick is set, or the !! throws.
            getIntenShortcut(state.resolveInfoItem!!)
        }
    }

    /**
     * Opened when the fragment is constructed and closed only in clear().
     */
    val realm: Realm = Realm.getDefaultInstance()

    fun getIntenShortcut(resolveInfo: ResolveInfo) {
        // Stored before launching so handleActivityResult can pair the returned data with the
        // activity that produced it.
        mResolveInfo = resolveInfo
        val activityInfo = resolveInfo.activityInfo
        val name = ComponentName(
                activityInfo.applicationInfo.packageName,
                activityInfo.name)

        ActivityRequest.ShortcutClick(name).start(AbstractContext.from(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the pick only if one was saved. Otherwise mResolveInfo stays uninitialized.
        savedInstanceState?.getParcelable<ResolveInfo>("mResolveInfo")?.let { mResolveInfo = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check avoids reading the lateinit before any shortcut has been picked.
        if (::mResolveInfo.isInitialized) outState.putParcelable("mResolveInfo", mResolveInfo)
    }

    override fun getInjector(bundle: Bundle): ChooseShortcutInjector {
        // The module receives this fragment so its providers can reach the host activity.
        // activity!! requires the fragment to be attached.
        return DaggerChooseShortcutInjector.builder()
                .appModule(AppModule(activity!!))
                .chooseShortcutModuleCoordinator(ChooseShortcutModuleCoordinator(this))
                .build()
    }

    override fun handleActivityResult(result: ActivityResult) {
        super.handleActivityResult(result)
                // Only a successful ShortcutClickOK result is handled. mResolveInfo must already
                // be set, either by getIntenShortcut or by the restore, when that result arrives.
                if (result.isSuccess && result is ActivityResult.ShortcutClickOK){
                    val action = org.welvitra.recentappswitcher.Utility.getActionItemFromResult(
                            mResolveInfo, packageManager, realm,
                            result.data)
                    // A null action shows a short "Error" toast instead of firing ItemClick.
                    action?.let {
                        fireEvent(ItemClick(action))
                    } ?: run {
                        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
                    }
                }
    }

    override fun inject(injector: ChooseShortcutInjector) {
        injector.inject(this)
    }

    override fun clear() {
        super.clear()
        realm.close()
    }

    lateinit var resolveInfos: List<ResolveInfo>

    lateinit var packageManager: PackageManager
}
