/*
 * Holds mutable view state as pairs of a boolean flag and an optional payload. Each builder method
 * sets one flag, stores its payload and returns this so calls can chain. reset clears them before
 * the next use.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import android.content.pm.ResolveInfo

import com.example.architecture.ViewState

import io.realm.RealmResults

import org.welvitra.recentappswitcher.model.Item

/**
 * Flag and payload pairs are setAdapter/realmResultItem, resultChange/realmResultChange,
 * searchApp/appList, clickItem/itemClick, currentItemChange/currentItem and
 * shortcutClick/resolveInfoItem.
 */
open class BaseChooseItemViewState(
        // set adapter
        var setAdapter: Boolean = false,
        var resolveInfoItem: ResolveInfo? =null,
        // set empty adapter
        var setEmptyadapter: Boolean = false,
        var changeResultOB : Boolean = false,
        var setAdapterOB : Boolean = false,
        // realm results change so we need to update adapter
        var resultChange : Boolean = false,
        // click on item
        var clickItem : Boolean = false,
        // search app change
        var searchApp : Boolean = false,
        // current item change
        var currentItemChange : Boolean = false,
        var currentItem : Item? = null,
        //granted permission
        var permissionGranted : Boolean = false,
        var loadNewListItem : Boolean = false,
        var needPermission : Boolean = false,
        var shortcutClick : Boolean = false,
        var itemClick : Item? =null,
        var appList: RealmResults<Item>? = null,
        var realmResultItem : RealmResults<Item>? = null,
        var realmResultChange : RealmResults<Item>? = null

): ViewState(){
    /**
     * super.reset runs first, and then the flags and payloads below are cleared so that one event
     * does not reappear in the next state. For example, after itemClick(x) then reset, clickItem
     * is false and itemClick is null.
     */
    override fun reset() {
        super.reset()
        resolveInfoItem = null
        shortcutClick = false
        setEmptyadapter = false
        loadNewListItem = false
        changeResultOB = false
        setAdapter = false
        resultChange = false
        clickItem = false
        currentItemChange = false
        searchApp = false
        permissionGranted = false
        needPermission = false
        appList = null
        currentItem = null
        itemClick = null
        realmResultItem = null
        realmResultChange = null
    }
    /**
     * The flag is set even when resolveInfo is null, so readers must check the payload for null.
     */
    fun setShortcutclick(resolveInfo: ResolveInfo?):BaseChooseItemViewState{
        shortcutClick = true
        resolveInfoItem = resolveInfo
        return this
    }
    /**
     * Only the flag changes, and any earlier realmResultItem stays as it was until reset.
     */
    fun setEmptyAdapter():BaseChooseItemViewState {
        setEmptyadapter = true
        return this
    }
    /**
     * Stores the results in realmResultItem, while resultChange uses realmResultChange.
     */
    fun setAdapterResult(realmResult: RealmResults<Item>):BaseChooseItemViewState {
        setAdapter = true
        realmResultItem = realmResult
        return this
    }
    fun resultChange(realmResult: RealmResults<Item>):BaseChooseItemViewState{
        resultChange = true
        realmResultChange = realmResult
        return this
    }
    fun currentItemChange(item: Item):BaseChooseItemViewState{
        currentItemChange = true
        currentItem = item
        return this

    }

    /**
     * The flag is clickItem and the payload is itemClick, the reverse of this method's name.
     */
    fun itemClick(item: Item):BaseChooseItemViewState{
        clickItem = true
        itemClick = item
        return this
    }

    /**
     * Puts the results in appList, not in realmResultItem.
     */
    fun searchApp(realmResult: RealmResults<Item>):BaseChooseItemViewState{
        searchApp = true
        appList = realmResult
        return this

    }

    /**
     * Sets permissionGranted, and no payload goes with it.
     */
    fun contactPermissionGranted():BaseChooseItemViewState{
        permissionGranted = true
        return this
    }
    /**
     * Carries no payload, and reset clears the flag back to false.
     */
    fun needPermission():BaseChooseItemViewState{
        needPermission = true
        return this
    }



}
