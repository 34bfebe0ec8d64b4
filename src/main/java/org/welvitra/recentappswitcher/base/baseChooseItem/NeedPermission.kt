/*
 * A singleton event with no payload that extends BaseChooseItemEvent.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

object NeedPermission:BaseChooseItemEvent(){

}
