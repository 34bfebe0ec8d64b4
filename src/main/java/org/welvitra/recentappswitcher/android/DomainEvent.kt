/*
 * Open base type for events carried on the domain event bus.
 */
package org.welvitra.recentappswitcher.android

open class DomainEvent
