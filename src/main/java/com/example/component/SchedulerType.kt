/*
 * BaseCoordinator subscribes UI use cases on main and all others on ios.
 */
package com.example.component

enum class SchedulerType {
    UI, IO
}
