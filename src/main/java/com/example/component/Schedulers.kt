/*
 * Schedulers by purpose; BaseCoordinator uses main for UI work and ios otherwise.
 */
package com.example.component

import io.reactivex.Scheduler

interface Schedulers {
    val computation: Scheduler
    val ios: Scheduler
    val main: Scheduler
    val sync: Scheduler
}
