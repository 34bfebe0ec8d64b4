/*
 * BaseChooseItemEvent singleton with no payload, so it can be matched by identity.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

object ViewCreate : BaseChooseItemEvent()
