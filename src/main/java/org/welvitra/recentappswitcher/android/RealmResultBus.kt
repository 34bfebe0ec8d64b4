/*
 * Domain event carrying a RealmResults of Item as its payload.
 */
package org.welvitra.recentappswitcher.android

import io.realm.RealmResults
import org.welvitra.recentappswitcher.model.Item

data class RealmResultBus(val result: RealmResults<Item>): DomainEvent()
