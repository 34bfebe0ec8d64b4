/*
 * A singleton event with no payload, so every use is one instance.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

object ContectPemissionGranted:BaseChooseItemEvent(){

}
