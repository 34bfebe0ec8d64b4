/*
 * A Result wrapping RealmResults of Item, and data-class equality delegates to those results.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.Result

import io.realm.RealmResults

import org.welvitra.recentappswitcher.model.Item

data class RealmResultChange(val item:RealmResults<Item>):Result() {
}
