package com.example.architecture

/**
 * A screen's Dagger component: it builds the coordinator and fills the view controller's fields.
 */
interface Injector<V, C : BaseCoordinator<*, *, *>> {
    val coordinator: C

    fun inject(view: V)
}
