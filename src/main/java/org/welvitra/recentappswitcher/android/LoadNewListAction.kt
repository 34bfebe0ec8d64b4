/*
 * Domain event with no payload; each fire sends this same instance.
 */
package org.welvitra.recentappswitcher.android

object LoadNewListAction: DomainEvent()
