package org.welvitra.recentappswitcher.dagger.scope

import javax.inject.Scope

/** One instance per screen: what a screen's component provides under this scope. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
